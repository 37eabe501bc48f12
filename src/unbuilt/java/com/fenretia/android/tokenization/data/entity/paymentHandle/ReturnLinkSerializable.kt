/*
 * Models an optional relation, href and method for one link.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Relation maps to key rel; absent keys decode to null.
 */
@Serializable
internal data class ReturnLinkSerializable(
    @SerialName("rel")
    val relation: ReturnLinkRelationSerializable? = null,
    val href: String? = null,
    val method: String? = null,
)
