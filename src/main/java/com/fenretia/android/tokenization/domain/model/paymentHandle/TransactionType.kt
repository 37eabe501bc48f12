/*
 * Kinds of transaction for Venmo tokenize options; PAYMENT is the only one.
 */
package com.fenretia.android.tokenization.domain.model.paymentHandle

enum class TransactionType {
    PAYMENT
}
