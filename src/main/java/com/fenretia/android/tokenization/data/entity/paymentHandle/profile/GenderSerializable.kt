/*
 * Serializable gender whose two constants are written and read as the single letters M and F, not
 * their names.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class GenderSerializable {
    @SerialName("M")
    MALE,
    @SerialName("F")
    FEMALE
}
