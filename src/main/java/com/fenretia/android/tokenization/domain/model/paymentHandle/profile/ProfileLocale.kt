/*
 * Locale choices for a customer Profile; EN_US is the only one.
 */
package com.fenretia.android.tokenization.domain.model.paymentHandle.profile

enum class ProfileLocale {
    EN_US
}
