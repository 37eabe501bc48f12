/*
 * Maps an earlier ThreeDS authentication record to and from JSON via kotlinx.serialization,
 * keeping time as an unparsed string.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields default to null, so omitted keys decode as null.
 */
@Serializable
data class PriorThreeDSAuthenticationSerializable(
    @SerialName("data")
    val data: String? = null,
    @SerialName("method")
    val method: ThreeDSAuthenticationSerializable? = null,
    @SerialName("id")
    val id: String? = null,
    @SerialName("time")
    val time: String? = null
)
