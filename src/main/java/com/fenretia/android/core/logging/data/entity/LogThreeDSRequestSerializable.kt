/*
 * Holds one 3DS log request (event type, message and SDK details) as a kotlinx.serialization data
 * class.
 */
package com.fenretia.android.core.logging.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class LogThreeDSRequestSerializable(
    val eventType: LogThreeDSEventTypeSerializable,
    val eventMessage: String,
    val sdk: LogThreeDSSdkSerializable
)
