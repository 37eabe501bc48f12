package com.fenretia.android.core.logging.domain.model

/**
 * Who sends a [LogRequest].
 */
data class LogClientInfo(
    val correlationId: String,
    val apiKey: String,
    val integrationType: LogIntegrationType,
    val version: String,
    val appName: String
)
