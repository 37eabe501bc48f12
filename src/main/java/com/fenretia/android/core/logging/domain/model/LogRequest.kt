/*
 * Groups one log category, client details and a single payload into a request value.
 */
package com.fenretia.android.core.logging.domain.model

data class LogRequest(
    val type: LogType,
    val clientInfo: LogClientInfo,
    val payload: LogPayload
)
