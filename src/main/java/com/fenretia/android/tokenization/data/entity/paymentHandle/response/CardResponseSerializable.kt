/*
 * Models a card object decoded with kotlinx.serialization, where a missing key leaves its field
 * null, including the nested network token.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.response

import kotlinx.serialization.Serializable

@Serializable
internal data class CardResponseSerializable(
    val cardBin: String? = null,
    val networkToken: NetworkTokenResponseSerializable? = null
)
