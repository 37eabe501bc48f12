package com.fenretia.android.hostedfields.expirydate

import android.content.Context
import androidx.lifecycle.LiveData

/**
 * Provides customization for visual component of the expiry date field.
 */
interface PSExpiryDateView {

    /**
     * LiveData object holding information about the expiry date validation in the form. The live data object observes on this value to determine
     * whether the expiry date field is valid (in the form of Month/Year) and can be used to tokenize.
     */
    val isValidLiveData: LiveData<Boolean>

    /**
     * Context associated with this view. This is used to retrieve String values for field labels
     */
    val viewContext: Context?

    /**
     * Optional property that can provide content to be displayed as placeholder, if customized.
     */
    val placeholderString: String?

    /**
     * Returns the current expiry date month value, should return an empty string if nothing is present
     */
    val monthData: String

    /**
     * Returns the current expiry date year value, should return an empty string if nothing is present.
     */
    val yearData: String

    /**
     * Should reset entire visual expiry date field.
     */
    fun reset()
}
