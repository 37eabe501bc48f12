/*
 * Carries card number, the nested expiry, CVV and holder name for serialization; every field
 * defaults to null.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.request

import kotlinx.serialization.Serializable

@Serializable
data class CardRequestSerializable(
    val cardNum: String? = null,
    val cardExpiry: CardExpiryRequestSerializable? = null,
    val cvv: String? = null,
    val holderName: String? = null
)
