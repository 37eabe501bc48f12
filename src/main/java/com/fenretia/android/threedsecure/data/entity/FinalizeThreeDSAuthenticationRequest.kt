/*
 * Serializable request model with one nullable payload string, written under the serial name
 * "payload".
 */
package com.fenretia.android.threedsecure.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinalizeThreeDSAuthenticationRequest(
    @SerialName("payload")
    val payload: String?,
)
