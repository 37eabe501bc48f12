/*
 * Models a customer profile for kotlinx.serialization, nesting the locale, birth date, gender and
 * identity document types.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.profile

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field may be omitted; identityDocuments can itself be
 * null or hold null entries.
 */
@Serializable
internal data class ProfileSerializable(
    val firstName: String? = null,
    val lastName: String? = null,
    val locale: ProfileLocaleSerializable? = null,
    val merchantCustomerId: String? = null,
    val dateOfBirth: DateOfBirthSerializable? = null,
    val email: String? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val gender: GenderSerializable? = null,
    val nationality: String? = null,
    val identityDocuments: List<IdentityDocumentSerializable?>? = null
)
