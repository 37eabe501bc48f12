package com.fenretia.android.paymentmethods.data.entity

import kotlinx.serialization.Serializable

/**
 * Describes the types of payment methods supported by the merchant
 */
@Serializable
enum class GooglePaymentMethodSerializable {
    /**
     * All credit and debit cards supported by Google Pay
     */
    CARDS,

    /**
     * Only tokenized cards based on physical devices
     */
    TOKENIZED_CARDS
}
