package com.fenretia.android.tokenization.data.entity.paymentHandle

import kotlinx.serialization.Serializable

/**
 * An enum to indicate the nature/category of the transaction processed using a messageCategory.
 *
 * @param PAYMENT The value to specify the message category as payment.
 * @param NON_PAYMENT The value to specify the message category as non payment.
 */
@Serializable
internal enum class MessageCategorySerializable {
    /** The value to specify the message category as payment. */
    PAYMENT,

    /** The value to specify the message category as non payment. */
    NON_PAYMENT,
}
