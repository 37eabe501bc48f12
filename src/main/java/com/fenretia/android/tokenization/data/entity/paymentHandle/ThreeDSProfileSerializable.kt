/*
 * Carries optional email and phone contacts as a serializable model.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode without error; cellPhone maps to key cellphone.
 */
@Serializable
internal data class ThreeDSProfileSerializable(
    val email: String? = null,
    val phone: String? = null,
    @SerialName("cellphone")
    val cellPhone: String? = null,
)
