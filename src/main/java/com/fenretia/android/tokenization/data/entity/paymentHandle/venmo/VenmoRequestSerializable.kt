/*
 * Request payload with one optional consumer id, serialized by kotlinx.serialization.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.venmo

import kotlinx.serialization.Serializable

/**
 * The null default lets decoding succeed when consumerId is absent.
 */
@Serializable
data class VenmoRequestSerializable(
    val consumerId: String? = null
)
