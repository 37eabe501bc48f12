/*
 * Serializable card info: details, network and billing address, each nullable and defaulting to
 * null.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.googlepay

import kotlinx.serialization.Serializable

@Serializable
internal data class InfoRequest(
    val billingAddress: BillingAddressRequest? = null,
    val cardDetails: String? = null,
    val cardNetwork: String? = null,
)
