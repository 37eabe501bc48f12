/*
 * Identifies the reporting SDK; both fields default to fixed strings when the constructor gets no
 * arguments.
 */
package com.fenretia.android.core.logging.domain.model

data class LogThreeDSSdk(
    val type: String = "ANDROID",
    val version: String = "1.0.0"
)
