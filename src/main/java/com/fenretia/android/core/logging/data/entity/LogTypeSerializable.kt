/*
 * Serialized log types; WARNING is written under the serial name WARN, the others under their own
 * names.
 */
package com.fenretia.android.core.logging.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable version of type [LogType]
 */
@Serializable
internal enum class LogTypeSerializable {
    CONVERSION, ERROR, @SerialName("WARN") WARNING
}
