package com.fenretia.android.core.logging.domain.model

/**
 * How the merchant integrates the SDK, as reported in [LogClientInfo].
 */
enum class LogIntegrationType {
    PAYMENTS_API,
    STANDALONE_3DS
}
