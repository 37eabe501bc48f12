package com.fenretia.android.hostedfields.domain.model

/**
 * A Card Number formatter separator
 *
 * @param id is the Identifier used internally
 */
enum class CardNumberSeparator(val id: Int) {
    WHITESPACE(0),
    NONE(1),
    DASH(2),
    SLASH(3);

    companion object {
        fun get(value: Int): CardNumberSeparator {
            // Any id without a matching constant, such as 7, falls back to WHITESPACE.
            return values().associateBy { it.id }[value] ?: WHITESPACE
        }
    }
}
