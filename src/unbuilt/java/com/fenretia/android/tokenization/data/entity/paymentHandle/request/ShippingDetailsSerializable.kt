/*
 * Holds a shipping method and address, with every field nullable, for serialization with
 * kotlinx.serialization.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The countryCode property is read and written under the serialized name "country".
 */
@Serializable
data class ShippingDetailsSerializable(
    val shipMethod: ShippingMethodSerializable?,
    val street: String?,
    val street2: String?,
    val city: String?,
    val state: String?,
    @SerialName("country") val countryCode: String?,
    val zip: String?
)
