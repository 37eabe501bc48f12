/*
 * Builds a card form controller off the main thread and adapts callbacks for it.
 * initializeCoroutine fetches the SDK API client and validates the configured payment methods. It
 * then switches to the main dispatcher to report either the failure or a controller that shares
 * that client with its tokenization helper. The other helpers wrap failures, field resets and
 * tokenization results as lambdas, and ObserverAdapter lets a plain function act as an Observer.
 */
package com.fenretia.android.hostedfields

import androidx.lifecycle.Observer
import com.fenretia.android.FenretiaSDK
import com.fenretia.android.core.data.entity.PSCallback
import com.fenretia.android.core.data.entity.PSResult
import com.fenretia.android.core.data.entity.PSResultCallback
import com.fenretia.android.core.data.entity.resultAsCallback
import com.fenretia.android.hostedfields.cardnumber.PSCardNumberView
import com.fenretia.android.hostedfields.cvv.PSCvvView
import com.fenretia.android.hostedfields.expirydate.PSExpiryDateView
import com.fenretia.android.hostedfields.holdername.PSCardholderNameView
import com.fenretia.android.tokenization.PSTokenization
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

private suspend fun initializeCoroutine(
    cardFormConfig: PSCardFormConfig,
    mainDispatcher: CoroutineDispatcher,
    callback: PSCallback<PSCardFormController>,
    cardNumberView: PSCardNumberView,
    cardHolderNameView: PSCardholderNameView,
    cardExpiryDateView: PSExpiryDateView,
    cardCvvView: PSCvvView,
    ioDispatcher: CoroutineDispatcher,
) {
    val client = FenretiaSDK.getPSApiClient()

    // Any result that is not a Failure counts as success, so the controller is built without
    // reading a success value.
    return when (val result = PSCardFormController.validatePaymentMethods(cardFormConfig, client)) {
        is PSResult.Failure ->
            withContext(mainDispatcher) {
                callback.onFailure(result.exception)
            }
        else ->
            withContext(mainDispatcher) {
                // Both branches deliver on mainDispatcher, so callback code runs there even though
                // validation ran in the caller's context.
                callback.onSuccess(
                    PSCardFormController(
                        cardNumberView,
                        cardHolderNameView,
                        cardExpiryDateView,
                        cardCvvView,
                        PSTokenization(client),
                        mainDispatcher,
                        ioDispatcher,
                        client
                    )
                )
            }
    }
}

/**
 * The new Exception keeps only the message, so the original type, cause and stack trace are not
 * passed on.
 */
private fun initializeFailureCallback(callback: PSCallback<PSCardFormController>): (Exception) -> Unit =
    { failure -> callback.onFailure(Exception(failure.message)) }

/**
 * Returns the work instead of running it, so the caller chooses the scope and timing of the reset.
 */
private fun tokenizeResetFields(controller: PSCardFormController): suspend CoroutineScope.() -> Unit =
    { controller.resetFields() }

private fun tokenizeDeliverResult(
    result: PSResult<String>,
    callback: PSResultCallback<String>
): suspend CoroutineScope.() -> Unit =
    { resultAsCallback(result, callback) }

// Observer backed by a function; two adapters are equal when they wrap the same function.
private class ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter && function == other.function

    /**
     * Hashing the wrapped function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
