/*
 * Authentication response model in which only status is required, since decoding still succeeds
 * when sdkChallengePayload is absent.
 */
package com.fenretia.android.hostedfields.data.entity.cardAdapter

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthenticationResponseSerializable(
    val status: String,
    val sdkChallengePayload: String? = null
)
