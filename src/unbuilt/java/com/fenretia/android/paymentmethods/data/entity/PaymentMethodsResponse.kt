package com.fenretia.android.paymentmethods.data.entity

import kotlinx.serialization.Serializable

/**
 * Internal entity class that represents the response that was returned from the payment methods endpoint.
 */
@Serializable
internal data class PaymentMethodsResponse(val paymentMethods: List<PaymentMethodSerializable?>? = null)
