/*
 * A ThreeDS event entry; omitting sdk supplies a new LogThreeDSSdk holding its default values.
 */
package com.fenretia.android.core.logging.domain.model

data class LogThreeDSRequest(
    val eventType: LogThreeDSEventType,
    val eventMessage: String,
    val sdk: LogThreeDSSdk = LogThreeDSSdk()
)
