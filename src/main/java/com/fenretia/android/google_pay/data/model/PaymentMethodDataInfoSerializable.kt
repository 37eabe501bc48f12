/*
 * Holds a billing address and two card strings; every field defaults to null, so absent keys still
 * decode.
 */
package com.fenretia.android.google_pay.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentMethodDataInfoSerializable(
    val billingAddress: BillingAddressSerializable? = null,
    val cardDetails: String? = null,
    val cardNetwork: String? = null
)
