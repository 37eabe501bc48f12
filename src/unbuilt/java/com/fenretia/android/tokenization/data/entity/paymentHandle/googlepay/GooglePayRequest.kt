/*
 * Wraps the Google Pay token in a serializable request whose token defaults to null.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.googlepay

import kotlinx.serialization.Serializable

@Serializable
internal data class GooglePayRequest(
    val googlePayPaymentToken: GooglePayPaymentTokenRequest? = null
)
