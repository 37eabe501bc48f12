/*
 * Pairs a Modifier for the card number field with a separate Modifier for its card-brand element.
 */
package com.fenretia.android.hostedfields.cardnumber

import androidx.compose.ui.Modifier

internal data class PSCardNumberModifier(val modifier: Modifier, val cardBrandModifier: Modifier)
