/*
 * Carries a payment method's description, info, tokenization data and type through kotlinx
 * serialization.
 */
package com.fenretia.android.google_pay.data.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys still decode.
 */
@Serializable
internal data class PaymentMethodDataSerializable(
  val description: String? = null,
  val info: PaymentMethodDataInfoSerializable? = null,
  val tokenizationData: TokenizationDataSerializable? = null,
  val type: String? = null,
)
