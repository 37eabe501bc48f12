/*
 * Serializable data class grouping four Field values, of which only cardHolderName cannot be null.
 */
package com.fenretia.android.hostedfields

import kotlinx.serialization.Serializable

@Serializable
data class Fields(
    val cardNumber: Field?,
    val cardHolderName: Field,
    val expiryDate: Field?,
    val cvvField: Field?
)
