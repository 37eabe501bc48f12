/*
 * Authentication request model for kotlinx.serialization, where process defaults to null so
 * callers may leave it out.
 */
package com.fenretia.android.hostedfields.data.entity.cardAdapter

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthenticationRequestSerializable(
    val deviceFingerprintingId: String,
    val merchantRefNum: String,
    val process: Boolean? = null,
)
