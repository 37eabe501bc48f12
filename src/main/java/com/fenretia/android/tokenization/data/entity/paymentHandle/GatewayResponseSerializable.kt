/*
 * Models a gateway response in which every field defaults to null when it is absent from decoded
 * input.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GatewayResponseSerializable(
    @SerialName("id")
    val orderId: String? = null,
    val sessionToken: String? = null,
    val clientToken: String? = null,
    val processor: String? = null
)
