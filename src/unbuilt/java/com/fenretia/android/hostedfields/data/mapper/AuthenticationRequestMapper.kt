/*
 * Builds the serializable authentication request from the domain request, adding a device
 * fingerprinting id supplied by the caller.
 */
package com.fenretia.android.hostedfields.data.mapper

import com.fenretia.android.hostedfields.data.entity.cardAdapter.AuthenticationRequestSerializable
import com.fenretia.android.hostedfields.domain.model.cardadapter.AuthenticationRequest

/**
 * The merchantRefNum and process values are copied unchanged.
 */
internal fun AuthenticationRequest.toData(deviceFingerprintingId: String): AuthenticationRequestSerializable {
    return AuthenticationRequestSerializable(
        deviceFingerprintingId = deviceFingerprintingId,
        merchantRefNum = merchantRefNum,
        process = process,
    )
}
