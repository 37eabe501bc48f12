/*
 * Groups a placeholder and two accessibility texts for one field.
 */
package com.fenretia.android.hostedfields

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses each property name unchanged as its key.
 */
@Serializable
data class Field(
    val placeHolder: String,
    val accessibilityLabel: String,
    val accessibilityErrorMessage: String
)
