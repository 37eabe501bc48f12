/*
 * Account configuration for kotlinx serialization; every field defaults to null, so keys missing
 * from input decode without error.
 */
package com.fenretia.android.paymentmethods.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class AccountConfigurationSerializable(
    val cardTypeConfig: CardTypeConfigSerializable? = null,
    val isGooglePay: Boolean? = null,
    val googlePay: GooglePaySerializable? = null,
    val clientId: String? = null
)
