package com.fenretia.android.paymentmethods.data.entity

import kotlinx.serialization.Serializable

/**
 * Internal entity class that represents the payment method with account configuration.
 *
 * @property accountConfiguration Holds the account configuration.
 * @property accountId Getter for the account id.
 * @property currencyCode Getter for the currency code.
 * @property paymentMethod Getter for the payment method type.
 */
@Serializable
internal data class PaymentMethodSerializable(
    val accountConfiguration: AccountConfigurationSerializable? = null,
    val accountId: String? = null,
    val currencyCode: String? = null,
    val paymentMethod: PaymentMethodTypeSerializable? = null
)
