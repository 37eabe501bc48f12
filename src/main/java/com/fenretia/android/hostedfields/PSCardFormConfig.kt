/*
 * Holds a currency code and an account id as two non-null strings.
 */
package com.fenretia.android.hostedfields

data class PSCardFormConfig(
    val currencyCode: String,
    val accountId: String
)
