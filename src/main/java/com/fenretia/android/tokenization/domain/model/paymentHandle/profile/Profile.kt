package com.fenretia.android.tokenization.domain.model.paymentHandle.profile

/**
 * The customer's profile; the fields follow ProfileSerializable's names and order.
 */
data class Profile(
    val firstName: String?,
    val lastName: String?,
    val locale: ProfileLocale?,
    val merchantCustomerId: String?,
    val dateOfBirth: String?,
    val email: String?,
    val phone: String?,
    val mobile: String?,
    val gender: String?,
    val nationality: String?,
    val identityDocuments: List<String>?
)
