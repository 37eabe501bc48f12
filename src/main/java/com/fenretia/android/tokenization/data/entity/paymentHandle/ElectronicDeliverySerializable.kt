/*
 * Holds an electronic-delivery flag and an email address; decoding requires both fields.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle

import kotlinx.serialization.Serializable

@Serializable
internal data class ElectronicDeliverySerializable(
    val isElectronicDelivery: Boolean,
    val email: String
)
