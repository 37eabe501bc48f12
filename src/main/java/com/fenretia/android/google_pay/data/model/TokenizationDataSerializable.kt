/*
 * Serializable token and its type; both default to null when their keys are missing.
 */
package com.fenretia.android.google_pay.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class TokenizationDataSerializable(
  val token: String? = null,
  val type: String? = null,
)
