/*
 * Stand-in for the payment service's Venmo context: no payment service can be reached here, so
 * it answers unpaid (onFailure). Only a test's own call to answerTokenForTest or
 * answerCancelForTest makes it answer a token or a cancel.
 */
package com.fenretia.android.venmo

import android.content.Context
import com.fenretia.android.core.domain.exception.FenretiaException
import com.fenretia.android.venmo.domain.model.PSVenmoTokenizeOptions

class PSVenmoContext {
    /** The options of the last tokenize call, as the service received them. */
    @Volatile
    var lastOptions: PSVenmoTokenizeOptions? = null
        private set

    @Volatile
    private var testToken: String? = null

    @Volatile
    private var testCancel = false

    fun answerTokenForTest(token: String) {
        testToken = token
    }

    fun answerCancelForTest() {
        testCancel = true
    }

    fun tokenize(context: Context, options: PSVenmoTokenizeOptions, callback: PSVenmoTokenizeCallback) {
        lastOptions = options
        val token = testToken
        when {
            token != null -> callback.onSuccess(token)
            testCancel -> callback.onCancelled(FenretiaException("Venmo tokenization cancelled"))
            else -> callback.onFailure(FenretiaException("Payment not completed: no payment service"))
        }
    }
}
