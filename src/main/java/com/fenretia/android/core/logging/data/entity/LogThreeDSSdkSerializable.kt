package com.fenretia.android.core.logging.data.entity

import kotlinx.serialization.Serializable

/**
 * Serializable implementation of [LogThreeDSSdk]
 * @param type SDK type
 * @param version SDK version
 */
@Serializable
internal data class LogThreeDSSdkSerializable(
    val type: String,
    val version: String
)
