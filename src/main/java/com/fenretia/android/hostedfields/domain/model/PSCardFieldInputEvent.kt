/*
 * Enumerates the input event kinds for a card field.
 */
package com.fenretia.android.hostedfields.domain.model

enum class PSCardFieldInputEvent {
    FOCUS,
    VALID,
    INVALID,
    FIELD_VALUE_CHANGE,
    INVALID_CHARACTER
}
