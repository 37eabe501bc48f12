/*
 * Bridges a React Native call into a Venmo tokenization request. The method builds the tokenize
 * options from the JavaScript arguments, then takes a lifecycle scope from the current activity,
 * then runs the tokenize call on an IO coroutine. The shared companion field venmoContext must be
 * non-null by the time that coroutine runs, or the promise is rejected. Each outcome settles the
 * same Promise with resolve or reject, using TAG as the reject code: callback success, failure or
 * cancellation, a thrown exception, or a missing prerequisite.
 */
package com.jaldeno.payments

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.fenretia.android.FenretiaSDK
import com.fenretia.android.core.domain.exception.FenretiaException
import com.fenretia.android.tokenization.domain.model.paymentHandle.TransactionType
import com.fenretia.android.tokenization.domain.model.paymentHandle.profile.Profile
import com.fenretia.android.tokenization.domain.model.paymentHandle.profile.ProfileLocale
import com.fenretia.android.tokenization.domain.model.paymentHandle.venmo.VenmoRequest
import com.fenretia.android.venmo.PSVenmoContext
import com.fenretia.android.venmo.PSVenmoTokenizeCallback
import com.fenretia.android.venmo.domain.model.PSVenmoTokenizeOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FenretiaVenmoSDKModule(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {
    companion object {
        /**
         * TAG serves both as the module name exposed to JavaScript through getName and as the
         * error code in every reject. simpleName is non-null for this named class, so the !! does
         * not throw here.
         */
        val TAG: String = FenretiaVenmoSDKModule::class.simpleName!!

        /**
         * Kept in the companion, so one value is shared by all instances of the module.
         * tokenizeVenmoPayment only reads it and checks it for null.
         */
        var venmoContext: PSVenmoContext? = null
    }

    override fun getName(): String = TAG

    /**
     * The amount arrives as a Float in major units and is rounded to whole cents. For example,
     * 19.99f times 100 is about 1998.9999, and Math.round turns that into 1999.
     */
    @ReactMethod
    fun tokenizeVenmoPayment(amount: Float, fenretiaAccountId: String, consumerId: String, firstName: String, lastName: String, email: String, promise: Promise) {
        // Amount is sent in minor units (cents)
        val venmoTokenizeOptions = PSVenmoTokenizeOptions (
            amount = Math.round(amount * 100),
            currencyCode = "USD",
            transactionType = TransactionType.PAYMENT,
            merchantRefNum = FenretiaSDK.getMerchantReferenceNumber(),
            null,
            billingDetails = Profile(
                firstName = firstName,
                lastName = lastName,
                locale = ProfileLocale.EN_US,
                null,
                null,
                email = email,
                null,
                null,
                null,
                null,
                null,
            ),
            accountId =  fenretiaAccountId,
            null,
            null,
            venmo = VenmoRequest(
                profileId = consumerId,
                consumerId = "",
                token = "",
            ),
            singleUseToken = "",
        )

        // If currentActivity is null or is not a LifecycleOwner, the safe cast yields null and the
        // promise is rejected before any coroutine starts. Coroutines in lifecycleScope are
        // cancelled when that activity is destroyed.
        val lifecycleScope = (currentActivity as? LifecycleOwner)?.lifecycleScope ?: run {
            Log.e(TAG, "Current activity is not a LifecycleOwner")
            promise.reject(TAG, "Current activity is not a LifecycleOwner")
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // The check runs inside the coroutine, so it sees the value present when the coroutine
            // starts, not the value at call time.
            if (venmoContext == null) {
                Log.e(TAG, "VenmoContext is not initialized")
                promise.reject(TAG, "VenmoContext is not initialized")
                return@launch
            }

            try {
                Log.d(TAG, "Starting tokenization")
                // venmoContext is a mutable shared property, so Kotlin cannot smart-cast it after
                // the null check, hence the safe call. The surrounding try only catches exceptions
                // thrown synchronously by tokenize, while later results arrive through the
                // callback.
                venmoContext?.tokenize(
                    reactApplicationContext,
                    venmoTokenizeOptions,
                    object : PSVenmoTokenizeCallback {
                        override fun onSuccess(paymentHandleToken: String) {
                            Log.d(TAG, "Tokenization successful")
                            promise.resolve(paymentHandleToken)
                        }

                        override fun onFailure(exception: Exception) {
                            Log.e(TAG, "Tokenization failed", exception)
                            promise.reject(TAG, "Tokenization failed", exception)
                        }

                        // Cancellation rejects without attaching fenretiaException, so JavaScript
                        // receives only the message and the TAG code.
                        override fun onCancelled(fenretiaException: FenretiaException) {
                            Log.d(TAG, "Tokenization cancelled")
                            promise.reject(TAG, "Tokenization cancelled")
                        }
                    }
                )
            } catch (e: Exception) {
                Log.e(TAG, "Exception during tokenization", e)
                promise.reject(TAG, "Exception during tokenization", e)
            }
        }
    }
}
