/*
 * Serializable date of birth kept as separate day, month and year integers, each defaulting to
 * null.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.profile

import kotlinx.serialization.Serializable

@Serializable
internal data class DateOfBirthSerializable(
    val day: Int? = null,
    val month: Int? = null,
    val year: Int? = null
)
