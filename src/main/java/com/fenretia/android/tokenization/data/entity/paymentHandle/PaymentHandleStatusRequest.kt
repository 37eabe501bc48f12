/*
 * Serializable request carrying an optional payment handle token, null by default.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHandleStatusRequest(
    val paymentHandleToken: String? = null
)
