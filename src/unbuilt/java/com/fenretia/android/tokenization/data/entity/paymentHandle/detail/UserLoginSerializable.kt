/*
 * A serializable value that carries optional login data, an authentication method and a time, all
 * as plain fields.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle.detail

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input with any of these keys missing still decodes.
 */
@Serializable
internal data class UserLoginSerializable(
    val data:                  String? = null,
    val authenticationMethod:  AuthenticationMethodSerializable? = null,
    val time:                  String? = null
)
