/*
 * Lists the four 3DS log event outcomes; kotlinx.serialization encodes each constant by its name,
 * since none has a SerialName.
 */
package com.fenretia.android.core.logging.data.entity

import kotlinx.serialization.Serializable

/**
 * Serializable version of type [com.fenretia.android.core.logging.domain.model.LogThreeDSEventType]
 */
@Serializable
internal enum class LogThreeDSEventTypeSerializable {
    INTERNAL_SDK_ERROR,
    VALIDATION_ERROR,
    SUCCESS,
    NETWORK_ERROR
}
