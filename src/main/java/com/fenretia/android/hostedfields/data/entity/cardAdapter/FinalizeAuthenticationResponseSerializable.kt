/*
 * Serializable holder for one optional status string; a missing field decodes as null.
 */
package com.fenretia.android.hostedfields.data.entity.cardAdapter

import kotlinx.serialization.Serializable

@Serializable
data class FinalizeAuthenticationResponseSerializable(
    val status: String? = null
)
