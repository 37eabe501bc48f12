package com.fenretia.android.paymentmethods.data.entity

import kotlinx.serialization.Serializable

/**
 *  Represents the parameters used for initiating a GooglePay pay session.
 *
 *  @property merchantId  Your Google Pay merchant's ID.
 *   @property merchantName  Your merchant's name.
 *   @property paymentMethods  List of [GooglePaymentMethodSerializable] supported by the merchant.
 */
@Serializable
internal data class GooglePaySerializable(
    val merchantId: String? = null,
    val merchantName: String? = null,
    val paymentMethods: List<GooglePaymentMethodSerializable>? = null
)
