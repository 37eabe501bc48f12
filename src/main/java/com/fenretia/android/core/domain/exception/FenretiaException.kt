/*
 * Exception that carries only a message; a cancelled Venmo tokenization passes one to onCancelled.
 */
package com.fenretia.android.core.domain.exception

class FenretiaException(message: String) : Exception(message)
