/*
 * The four outcomes a ThreeDS log event can report: one success and three error kinds.
 */
package com.fenretia.android.core.logging.domain.model

enum class LogThreeDSEventType {
    INTERNAL_SDK_ERROR,
    VALIDATION_ERROR,
    SUCCESS,
    NETWORK_ERROR
}
