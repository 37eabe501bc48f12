/*
 * Converts decoded authentication replies into domain models, passing each raw status string
 * through AuthenticationStatus.fromString.
 */
package com.fenretia.android.hostedfields.data.mapper

import com.fenretia.android.hostedfields.data.entity.cardAdapter.AuthenticationResponseSerializable
import com.fenretia.android.hostedfields.data.entity.cardAdapter.FinalizeAuthenticationResponseSerializable
import com.fenretia.android.hostedfields.domain.model.cardadapter.AuthenticationResponse
import com.fenretia.android.hostedfields.domain.model.cardadapter.FinalizeAuthenticationResponse
import com.fenretia.android.tokenization.domain.model.cardadapter.AuthenticationStatus

/**
 * The challenge payload is copied unchanged; only the status is converted.
 */
internal fun AuthenticationResponseSerializable.toDomain(): AuthenticationResponse {
    return AuthenticationResponse(
        status = AuthenticationStatus.fromString(status),
        sdkChallengePayload = sdkChallengePayload
    )
}

/**
 * A null status from decoding is passed to fromString unchanged, so that function alone decides
 * what a missing status becomes.
 */
internal fun FinalizeAuthenticationResponseSerializable.toDomain(): FinalizeAuthenticationResponse {
    return FinalizeAuthenticationResponse(
        status = AuthenticationStatus.fromString(status)
    )
}
