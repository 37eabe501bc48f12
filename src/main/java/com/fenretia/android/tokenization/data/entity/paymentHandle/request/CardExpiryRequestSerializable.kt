/*
 * Holds a card's expiry month and year for serialization; either can be left null.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.request

import kotlinx.serialization.Serializable

@Serializable
data class CardExpiryRequestSerializable(
    val month: Int? = null,
    val year: Int? = null
)
