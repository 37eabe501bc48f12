/*
 * Models a serialized response carrying one optional status string.
 */
package com.fenretia.android.brainTreeDetails.data.entity

import kotlinx.serialization.Serializable

/**
 * A missing status key decodes to the null default.
 */
@Serializable
data class BrainTreeDetailsResponse (
    val status: String? = null
)
