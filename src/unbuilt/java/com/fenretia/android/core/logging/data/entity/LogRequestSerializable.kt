/*
 * Holds one log request (type, client info and payload) as a kotlinx.serialization data class.
 */
package com.fenretia.android.core.logging.data.entity

import kotlinx.serialization.Serializable

/**
 * The payload is encoded and decoded by LogPayloadSerializableSerializer, not by the
 * plugin-generated serializer for its type.
 */
@Serializable
internal data class LogRequestSerializable(
    val type: LogTypeSerializable,
    val clientInfo: LogClientInfoSerializable,
    @Serializable(with = LogPayloadSerializableSerializer::class) val payload: LogPayloadSerializable
)
