/*
 * Models the nested network token, whose JSON key "bin" is read into networkTokenBin, which stays
 * null when that key is absent.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkTokenResponseSerializable(
    @SerialName("bin")
    val networkTokenBin: String? = null
)
