package com.fenretia.android.google_pay.data.model

import kotlinx.serialization.Serializable

/**
 * Billing address of a Google Pay card; every field defaults to null, so absent keys never fail
 * decoding.
 */
@Serializable
internal data class BillingAddressSerializable(
    val name: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val phoneNumber: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val address3: String? = null,
    val locality: String? = null,
    val administrativeArea: String? = null,
    val sortingCode: String? = null
)
