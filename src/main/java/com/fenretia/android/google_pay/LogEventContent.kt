/*
 * Serializable record of three string fields, all required since none has a default.
 */
package com.fenretia.android.google_pay

import kotlinx.serialization.Serializable

@Serializable
data class LogEventContent(
    val merchantIdentifier: String,
    val countryCode: String,
    val supportedNetworks: String
)
