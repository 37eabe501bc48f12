/*
 * Represents a log payload as either plain text or a structured error message.
 */
package com.fenretia.android.core.logging.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding of the base type go through the named custom serializer instead of the
 * default sealed-class polymorphic serializer.
 */
@Serializable(with = LogPayloadSerializableSerializer::class)
internal sealed class LogPayloadSerializable {
    @Serializable
    @SerialName("Message")
    data class Message(val message: String) : LogPayloadSerializable()

    @Serializable
    @SerialName("PayloadMessage")
    data class PayloadMessage(val message: LogErrorMessageSerializable) : LogPayloadSerializable()
}
