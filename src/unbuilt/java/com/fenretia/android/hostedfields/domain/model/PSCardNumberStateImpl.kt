/*
 * Holds the editable state of a card number field and backs each property with a Compose
 * MutableState, so composition that reads a property recomposes when it changes. The companion
 * Saver flattens the six properties into a list and rebuilds the object from it by index. Validity
 * is computed from the raw value by CardNumberChecks, not taken from the UI flag.
 */
package com.fenretia.android.hostedfields.domain.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

import com.fenretia.android.hostedfields.valid.CardNumberChecks
import com.fenretia.android.paymentmethods.domain.model.PSCreditCardType

/**
 * Default implementation for PSCardNumberState.
 *
 * It is a class to allow for state saving for this specific implementation through
 * Saver in the companion object below
 */
internal class PSCardNumberStateImpl(
    value: String = "",
    isFocused: Boolean = false,
    type: PSCreditCardType = PSCreditCardType.UNKNOWN,
    placeholder: String = "",
    isValidInUi: Boolean = true,
    alreadyShown: Boolean = false
) : PSCardNumberState {
    /**
     * Each property pairs a private MutableState with an overriding accessor, so reads and writes
     * go through Compose snapshot state.
     */
    private val valueState: MutableState<String> = mutableStateOf(value)
    override var value: String
        get() = valueState.value
        set(value) {
            valueState.value = value
        }
    private val isFocusedState: MutableState<Boolean> = mutableStateOf(isFocused)
    override var isFocused: Boolean
        get() = isFocusedState.value
        set(value) {
            isFocusedState.value = value
        }

    private val typeState: MutableState<PSCreditCardType> =
        mutableStateOf(type)
    override var type: PSCreditCardType
        get() = typeState.value
        set(value) {
            typeState.value = value
        }

    private val placeholderState: MutableState<String> = mutableStateOf(placeholder)
    override var placeholder: String
        get() = placeholderState.value
        set(value) {
            placeholderState.value = value
        }

    private val isValidInUiState: MutableState<Boolean> = mutableStateOf(isValidInUi)
    override var isValidInUi: Boolean
        get() = isValidInUiState.value
        set(value) {
            isValidInUiState.value = value
        }
    private val alreadyShownState = mutableStateOf(alreadyShown)
    override var alreadyShown: Boolean
        get() = alreadyShownState.value
        set(value) {
            alreadyShownState.value = value
        }

    /**
     * Empty means zero characters, so a value of only spaces is not empty, unlike the blank check
     * in showLabelWithoutAnimation.
     */
    override fun isEmpty(): Boolean {
        return value.isEmpty()
    }

    /**
     * This actually runs the card number validations instead of checking the ui status.
     */
    override fun isValid(): Boolean {
        // Independent of isValidInUi; nothing here keeps the two in sync.
        return CardNumberChecks.validations(value)
    }

    /**
     * Helper method to return if the label should be shown without animation or not.
     *
     * @return true if should show the label. false if not
     */
    override fun showLabelWithoutAnimation(
        animateTopLabelText: Boolean,
        labelText: String
    ): Boolean {
        // Example: with animation off, the field unfocused and a value of "  ", this returns true;
        // focusing or typing a digit makes it false.
        return !animateTopLabelText &&
                !isFocused && value.isBlank()
    }

    companion object {
        /**
         * Entries are read back by position with casts, so a new property must be appended at the
         * same index in both lists, or restore fails with a ClassCastException.
         */
        val Saver: Saver<PSCardNumberStateImpl, List<Any>> = Saver(save = {
            listOf(
                it.value,
                it.isFocused,
                it.type,
                it.placeholder,
                it.isValidInUi,
                it.alreadyShown
            )
        }, restore = {
            PSCardNumberStateImpl(
                it[0] as String,
                isFocused = it[1] as Boolean,
                type = it[2] as PSCreditCardType,
                placeholder = it[3] as String,
                isValidInUi = it[4] as Boolean,
                alreadyShown = it[5] as Boolean
            )
        })
    }
}
