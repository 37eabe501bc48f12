/*
 * Carries a payment account's creation date and range to and from JSON through
 * kotlinx.serialization.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without error.
 */
@Serializable
data class PaymentAccountDetailsSerializable(
    @SerialName("createdRange")
    val createdRange: CreatedRangeSerializable? = null,
    @SerialName("createdDate")
    val createdDate: String? = null
)
