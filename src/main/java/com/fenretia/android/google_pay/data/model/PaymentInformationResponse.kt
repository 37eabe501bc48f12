/*
 * Decoded payment response; null defaults let missing JSON keys decode as null rather than fail.
 */
package com.fenretia.android.google_pay.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentInformationResponse(
    val apiVersion: Int? = null,
    val apiVersionMinor: Int? = null,
    val paymentMethodData: PaymentMethodDataSerializable? = null
)
