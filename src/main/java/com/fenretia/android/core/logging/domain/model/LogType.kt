/*
 * Top-level category that each LogRequest carries in its type field, one of three values.
 */
package com.fenretia.android.core.logging.domain.model

enum class LogType {
    CONVERSION,
    ERROR,
    WARNING
}
