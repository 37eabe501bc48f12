/*
 * Builds the default PSTheme from the library's color and dimension resources, either from a
 * Context or from inside a composition. Both overloads read the same resource ids into the same
 * fields, so they yield matching themes. Colors come out as packed ARGB ints and sizes as float
 * pixels. The Composable overload must run during composition, since it reads LocalDensity and
 * resources there.
 */
package com.fenretia.android.hostedfields

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

/**
 * getColor resolves against the context's current configuration and theme, and getDimension
 * returns pixels already scaled for the display; for example, 16dp on a density 2.0 screen gives
 * 32f.
 */
fun provideDefaultPSTheme(context: Context) = PSTheme(
        cardBackgroundColor = context.getColor(R.color.ps_card_background),
        cardBorderColor = context.getColor(R.color.ps_card_border),
        cardBorderFocusedColor = context.getColor(R.color.ps_card_focused_border),
        cardBorderRadius = context.resources.getDimension(R.dimen.ps_card_border_corner_radius),
        cardErrorColor = context.getColor(R.color.ps_card_error),
        cardTextInputIconColor = context.getColor(R.color.ps_card_text_input),
        cardTextInputFontSize = context.resources.getDimension(R.dimen.ps_card_text_input_font_size),
        cardPlaceholderIconColor = context.getColor(R.color.ps_card_placeholder),
        cardPlaceholderFontSize = context.resources.getDimension(R.dimen.ps_card_placeholder_font_size),
        cardHintIconColor = context.getColor(R.color.ps_card_hint),
        cardHintFontSize = context.resources.getDimension(R.dimen.ps_card_hint_font_size),
        pickerButtonBackgroundColor = context.getColor(R.color.ps_expiry_picker_button_background),
        pickerButtonTextColor = context.getColor(R.color.ps_expiry_picker_button_text),
)

/** Composable version of [provideDefaultPSTheme]. Use when calling from a Composable. */
@Composable
fun provideDefaultPSTheme(): PSTheme {
        // toArgb turns each Compose Color into the same packed int form that getColor returns, so
        // callers see one representation from either overload.
        return PSTheme(
                cardBackgroundColor = colorResource(R.color.ps_card_background).toArgb(),
                cardBorderColor = colorResource(R.color.ps_card_border).toArgb(),
                cardBorderFocusedColor = colorResource(R.color.ps_card_focused_border).toArgb(),
                cardBorderRadius = with(LocalDensity.current) {
                        // toPx gives pixels, as getDimension does in the Context overload.
                        dimensionResource(R.dimen.ps_card_border_corner_radius).toPx()
                },
                cardErrorColor = colorResource(R.color.ps_card_error).toArgb(),
                cardTextInputIconColor = colorResource(R.color.ps_card_text_input).toArgb(),
                cardTextInputFontSize = with(LocalDensity.current) {
                        // dimensionResource divides the pixel value by density to give Dp, and
                        // toPx multiplies it back; for example, 14sp at density 2 and font scale
                        // 1.5 is 42px, becomes 21.dp, and returns as 42f, so font scaling is kept.
                        dimensionResource(R.dimen.ps_card_text_input_font_size).toPx()
                },
                cardPlaceholderIconColor = colorResource(R.color.ps_card_placeholder).toArgb(),
                cardPlaceholderFontSize = with(LocalDensity.current) {
                        // Converted the same way as the text input font size, so it is stored as
                        // pixels rather than sp.
                        dimensionResource(R.dimen.ps_card_placeholder_font_size).toPx()
                },
                cardHintIconColor = colorResource(R.color.ps_card_hint).toArgb(),
                cardHintFontSize = with(LocalDensity.current) {
                        // Also stored as pixels, which keeps this field consistent with the
                        // Context overload.
                        dimensionResource(R.dimen.ps_card_hint_font_size).toPx()
                },
                pickerButtonBackgroundColor = colorResource(R.color.ps_expiry_picker_button_background).toArgb(),
                pickerButtonTextColor = colorResource(R.color.ps_expiry_picker_button_text).toArgb(),
        )
}
