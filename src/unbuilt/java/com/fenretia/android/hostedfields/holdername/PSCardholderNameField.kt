/*
 * Renders a cardholder name input with the text toolbar and selection colours replaced by
 * composition locals, so the paste toolbar and cursor handles stay hidden. Inside one Box it draws
 * the PSCardholderName field and, when the state asks for it, overlays a static label whose look
 * follows the state's UI validity. The event handler defaults to one built from the same
 * isValidLiveData the caller passes in.
 */
package com.fenretia.android.hostedfields.holdername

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
import com.fenretia.android.hostedfields.domain.model.PSCardholderNameState
import com.fenretia.android.hostedfields.model.DefaultPSCardFieldEventHandler
import com.fenretia.android.hostedfields.model.PSCardFieldEventHandler
import com.fenretia.android.hostedfields.util.TextLabelReplacement
import com.fenretia.android.hostedfields.util.WrapperToAvoidPaste
import com.fenretia.android.hostedfields.util.avoidCursorHandle
import com.fenretia.android.hostedfields.util.rememberCardholderNameState

@Composable
fun PSCardholderNameField (
  state: PSCardholderNameState = rememberCardholderNameState(),
  modifier: Modifier,
  labelText: String,
  placeholderText: String?,
  animateTopLabelText: Boolean,
  isValidLiveData: MutableLiveData<Boolean>,
  psTheme: PSTheme,
  handler: PSCardFieldEventHandler = DefaultPSCardFieldEventHandler(isValidLiveData)
) {
  // Disable paste toolbar and cursor handles for this field
  CompositionLocalProvider(
    LocalTextToolbar provides WrapperToAvoidPaste,
    LocalTextSelectionColors provides avoidCursorHandle
  ) {
    // The Box gets a fresh Modifier, not the caller's; the caller's modifier is applied only to
    // the inner PSCardholderName.
    Box(
      modifier = Modifier.semantics(mergeDescendants = false) {
        // Makes test tags such as "cardholderNameNoAnimationLabel" visible as resource IDs to UI
        // automation tools.
        testTagsAsResourceId = true
      }
    )    {
      PSCardholderName(state, modifier, labelText, placeholderText, animateTopLabelText, psTheme, handler)
      // Drawn after the field, so in the Box the replacement label sits on top of it, centred;
      // showLabelWithoutAnimation decides from the animation flag and label text.
      if(state.showLabelWithoutAnimation(animateTopLabelText, labelText)) {
        TextLabelReplacement(labelText = labelText, isValidInUi = state.isValidInUi(), psTheme = psTheme, modifier = Modifier.testTag("cardholderNameNoAnimationLabel").align(Alignment.Center))
      }
    }
  }
}
