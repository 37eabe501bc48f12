/*
 * Models a payment handle response decoded with kotlinx.serialization; it is internal, so only
 * this module can use it.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle

import com.fenretia.android.tokenization.data.entity.paymentHandle.response.CardResponseSerializable
import kotlinx.serialization.Serializable

/**
 * Decoding throws if merchantRefNum, paymentHandleToken or status is missing, since they have no
 * defaults.
 */
@Serializable
internal data class PaymentHandleResponseSerializable(
    val id: String? = null,
    val merchantRefNum: String,
    val card: CardResponseSerializable? = null,
    val accountId: String? = null,
    val paymentHandleToken: String,
    val status: String,
    val gatewayResponse: GatewayResponseSerializable? = null
)
