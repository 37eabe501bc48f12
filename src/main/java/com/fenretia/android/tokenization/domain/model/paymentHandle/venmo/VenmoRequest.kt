/*
 * Venmo part of the tokenize options, with three required strings.
 */
package com.fenretia.android.tokenization.domain.model.paymentHandle.venmo

data class VenmoRequest(
    val profileId: String,
    val consumerId: String,
    val token: String
)
