/*
 * Renders a CVV input as a composable by placing the inner PSCvv field in a Box, under composition
 * locals that swap the text toolbar and the selection colors. When the state asks for it, a static
 * label is drawn over the field. The field and the label check both read the same PSCvvState, and
 * that state also supplies the label's validity flag. isValidLiveData, the theme, masking and the
 * event handler are only forwarded to PSCvv.
 */
package com.fenretia.android.hostedfields.cvv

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
import com.fenretia.android.hostedfields.domain.model.PSCvvState
import com.fenretia.android.hostedfields.model.PSCardFieldEventHandler
import com.fenretia.android.hostedfields.util.TextLabelReplacement
import com.fenretia.android.hostedfields.util.WrapperToAvoidPaste
import com.fenretia.android.hostedfields.util.avoidCursorHandle
import com.fenretia.android.hostedfields.util.rememberCvvState

@Composable
internal fun PSCvvField(
    state: PSCvvState = rememberCvvState(),
    modifier: Modifier,
    labelText: String,
    placeholderText: String?,
    animateTopLabelText: Boolean,
    psTheme: PSTheme,
    isMasked: Boolean,
    isValidLiveData: MutableLiveData<Boolean>,
    eventHandler: PSCardFieldEventHandler
) {
    // Custom text toolbar and selection colors keep pasting out of the field
    CompositionLocalProvider(
        LocalTextToolbar provides WrapperToAvoidPaste,
        LocalTextSelectionColors provides avoidCursorHandle
    ) {
        // Setting testTagsAsResourceId exposes test tags inside this Box as Android resource ids,
        // so UI-automation tools outside Compose can find elements by tag.
        Box(
            modifier = Modifier.semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.TopStart
        ) {
            // The arguments are positional, so they must follow PSCvv's parameter order, in which
            // isValidLiveData comes before psTheme.
            PSCvv(
                state,
                modifier,
                labelText,
                placeholderText,
                animateTopLabelText,
                isValidLiveData,
                psTheme,
                isMasked,
                eventHandler
            )
            // This is drawn after PSCvv in the same Box, so the label sits on top of the field;
            // the state decides from animateTopLabelText and labelText whether to show it.
            if (state.showLabelWithoutAnimation(animateTopLabelText, labelText)) {
                // The label is centered in the Box, which otherwise aligns its content to
                // TopStart.
                TextLabelReplacement(
                    labelText = labelText,
                    state.isValidInUi(),
                    psTheme,
                    Modifier
                        .testTag("cardCVVNoAnimationLabel")
                        .align(Alignment.Center)
                )
            }
        }
    }
}
