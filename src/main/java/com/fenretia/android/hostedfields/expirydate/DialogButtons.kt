/*
 * Holds the confirm and cancel button labels for a dialog.
 */
package com.fenretia.android.hostedfields.expirydate

internal data class DialogButtons(
    val confirmText: String,
    val cancelText: String,
)
