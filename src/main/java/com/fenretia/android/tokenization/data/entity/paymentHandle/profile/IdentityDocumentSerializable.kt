/*
 * Carries an identity document's type and number for kotlinx serialization.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.profile

import kotlinx.serialization.Serializable

/**
 * Both fields are required, non-null strings keyed by property name.
 */
@Serializable
data class IdentityDocumentSerializable(
    val type: String,
    val documentNumber: String,
)
