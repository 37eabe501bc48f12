/*
 * Serializable request holding an optional token string and its type, each defaulting to null.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.googlepay

import kotlinx.serialization.Serializable

@Serializable
internal data class TokenizationDataRequest(
    val token: String? = null,
    val type: String? = null
)
