/*
 * Wraps the expiry-date input in a Box and swaps in a different text toolbar and selection colors
 * for everything inside it. The Box also exposes test tags as resource IDs. The caller's modifier,
 * state, theme, validity LiveData and event callback all go to PSExpiryDateText, while the Box
 * itself uses a fresh Modifier. When the state says the label should show without animation, a
 * TextLabelReplacement is drawn centered over the field and colored by the state's UI validity.
 */
package com.fenretia.android.hostedfields.expirydate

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
import androidx.lifecycle.MutableLiveData

import com.fenretia.android.hostedfields.PSTheme
import com.fenretia.android.hostedfields.domain.model.PSCardFieldInputEvent
import com.fenretia.android.hostedfields.domain.model.PSExpiryDateState
import com.fenretia.android.hostedfields.util.TextLabelReplacement
import com.fenretia.android.hostedfields.util.WrapperToAvoidPaste
import com.fenretia.android.hostedfields.util.avoidCursorHandle
import com.fenretia.android.hostedfields.util.rememberExpiryDateState

/**
 * The one state instance drives both the input and the fallback label, so both agree on validity
 * and on whether the label shows.
 */
@Composable
internal fun PSExpiryDateTextField(
    state: PSExpiryDateState = rememberExpiryDateState(),
    modifier: Modifier,
    labelText: String,
    placeholderText: String?,
    animateTopLabelText: Boolean,
    psTheme: PSTheme,
    isValidLiveData: MutableLiveData<Boolean>,
    onEvent: ((PSCardFieldInputEvent) -> Unit)? = null,
) {
    // These values reach every descendant, including the text field inside PSExpiryDateText, and
    // removing them restores the default toolbar and selection colors.
    CompositionLocalProvider(
        LocalTextToolbar provides WrapperToAvoidPaste,
        LocalTextSelectionColors provides avoidCursorHandle,
    ) {
        Box(
            modifier = Modifier.semantics(mergeDescendants = false) {
                // Lets UI automation find the testTag values below, such as
                // cardExpiryTextNoAnimationLabel, as resource IDs.
                testTagsAsResourceId = true
            },
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn first, so the replacement label below paints on top of it within the Box.
            PSExpiryDateText(
                state = state,
                modifier = modifier,
                labelText = labelText,
                placeholderText = placeholderText,
                animateTopLabelText = animateTopLabelText,
                isValidLiveData = isValidLiveData,
                psTheme = psTheme,
                onEvent = onEvent,
            )
            // shown in case animation is going to be disabled to provide label
            if (state.showLabelWithoutAnimation(animateTopLabelText, labelText)) {
                // Aligned to the center, overriding the Box's TopStart default, so it sits over
                // the middle of the field.
                TextLabelReplacement(
                    labelText = labelText,
                    isValid = state.isValidInUi(),
                    psTheme = psTheme,
                    modifier = Modifier
                        .testTag("cardExpiryTextNoAnimationLabel")
                        .align(Alignment.Center),
                )
            }
        }
    }
}
