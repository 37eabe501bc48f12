/*
 * Sealed payload hierarchy with exactly two cases, error and info, so a when over LogPayload can
 * be exhaustive.
 */
package com.fenretia.android.core.logging.domain.model

sealed class LogPayload {
    data class ErrorMessage(
        val code: String,
        val detailedMessage: String,
        val displayMessage: String,
        val name: String,
        val message: String
    ) : LogPayload()

    data class InfoMessage(val message: String) : LogPayload()
}
