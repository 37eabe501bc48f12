/*
 * Contract for Google Pay support: one call supplies a payment method configuration, another
 * tokenizes with given options.
 */
package com.fenretia.android.google_pay

import com.fenretia.android.google_pay.button.PSGooglePayPaymentMethodConfig
import com.fenretia.android.google_pay.domain.model.PSGooglePayTokenizeOptions
import org.json.JSONException

interface PSGooglePay {
  fun providePaymentMethodConfig(): PSGooglePayPaymentMethodConfig

  /**
   * Tokenize returns nothing; its result comes back through the callback.
   */
  @Throws(JSONException::class)
  fun tokenize(
    googlePayTokenizeOptions: PSGooglePayTokenizeOptions,
    callback: PSGooglePayTokenizeCallback
  )
}
