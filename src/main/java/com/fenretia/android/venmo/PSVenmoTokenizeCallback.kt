package com.fenretia.android.venmo

import com.fenretia.android.core.domain.exception.FenretiaException

/**
 * Exactly one of these is called for each tokenization.
 */
interface PSVenmoTokenizeCallback {
    fun onSuccess(paymentHandleToken: String)

    fun onFailure(exception: Exception)

    fun onCancelled(fenretiaException: FenretiaException)
}
