/*
 * Card type category that kotlinx serialization encodes and decodes by constant name.
 */
package com.fenretia.android.paymentmethods.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal enum class CardTypeCategorySerializable {
    CREDIT,
    DEBIT,
    BOTH
}
