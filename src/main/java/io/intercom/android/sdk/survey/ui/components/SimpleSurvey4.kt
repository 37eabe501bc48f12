/*
 * A single shared object usable as any (String) -> Unit callback, discarding whatever string it
 * receives.
 */
package io.intercom.android.sdk.survey.ui.components

internal object SimpleSurvey4 : (String) -> Unit {
    override fun invoke(it: String) {
        // Default no-op handler
    }
}
