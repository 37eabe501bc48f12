/*
 * Serializable Google Pay token holding the major and minor API versions plus payment method data.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.googlepay

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts missing keys.
 */
@Serializable
internal data class GooglePayPaymentTokenRequest(
    val apiVersion: Int? = null,
    val apiVersionMinor: Int? = null,
    val paymentMethodData: PaymentMethodDataRequest? = null
)
