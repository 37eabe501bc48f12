/*
 * Serializable card model with an optional cardBin string, which defaults to null when not
 * supplied.
 */
package com.fenretia.android.threedsecure.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreeDSCardSerializable(
    @SerialName("cardBin")
    val cardBin: String? = null,
)
