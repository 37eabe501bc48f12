/*
 * Renders the card number input inside composition locals that replace the text toolbar and
 * selection colours, so everything PSCardNumber draws inherits them. One state object goes both to
 * PSCardNumber and to the label check, and its isValidInUi result decides how the replacement
 * label is shown. PSCardNumber receives every caller parameter unchanged, and the label also
 * reuses labelText and psTheme.
 */
package com.fenretia.android.hostedfields.cardnumber

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.fenretia.android.hostedfields.PSTheme
import com.fenretia.android.hostedfields.domain.model.CardNumberSeparator
import com.fenretia.android.hostedfields.domain.model.PSCardNumberState
import com.fenretia.android.hostedfields.model.PSCardFieldEventHandler
import com.fenretia.android.hostedfields.util.TextLabelReplacement
import com.fenretia.android.hostedfields.util.WrapperToAvoidPaste
import com.fenretia.android.hostedfields.util.avoidCursorHandle
import com.fenretia.android.hostedfields.util.rememberCardNumberState

/**
 * When the caller passes no state, the one from rememberCardNumberState is used, so the input and
 * the label check still read the same instance.
 */
@Composable
internal fun PSCardNumberField(
    state: PSCardNumberState = rememberCardNumberState(),
    cardNumberModifier: PSCardNumberModifier,
    labelText: String,
    placeholderText: String?,
    animateTopLabelText: Boolean,
    cardNumberLiveData: PSCardNumberLiveData,
    psTheme: PSTheme,
    separator: CardNumberSeparator,
    eventHandler: PSCardFieldEventHandler,
) {
    // Disable paste toolbar and cursor handles for the card number input
    CompositionLocalProvider(
        LocalTextToolbar provides WrapperToAvoidPaste,
        LocalTextSelectionColors provides avoidCursorHandle,
    ) {
        // testTagsAsResourceId set here applies to the descendants too, so tags such as the
        // label's can be found as resource IDs by UI Automator tests.
        Box(
            modifier = Modifier.semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.TopStart
        ) {
            PSCardNumber(
                state = state,
                cardNumberModifier = cardNumberModifier,
                labelText = labelText,
                placeholderText = placeholderText,
                animateTopLabelText = animateTopLabelText,
                cardNumberLiveData = cardNumberLiveData,
                psTheme = psTheme,
                separator = separator,
                eventHandler = eventHandler,
            )
            // The replacement label is composed only when the state allows it for this animation
            // flag and label text; as a later Box child it draws over the input.
            if (state.showLabelWithoutAnimation(animateTopLabelText, labelText)) {
                // The label is centred in the Box, overriding the TopStart alignment the input
                // gets.
                TextLabelReplacement(
                    labelText,
                    state.isValidInUi(),
                    psTheme,
                    Modifier
                        .testTag(tag = "cardNumberNoAnimationLabel")
                        .align(Alignment.Center)
                )
            }
        }
    }
}
