/*
 * Serializable payment method record nesting card info and tokenization data; every field is
 * nullable and defaults to null.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.googlepay

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentMethodDataRequest(
  val description: String? = null,
  val info: InfoRequest? = null,
  val tokenizationData: TokenizationDataRequest? = null,
  val type: String? = null,
)
