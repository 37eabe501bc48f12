/*
 * Serializable pair of a required dynamic descriptor and an optional phone, defaulting to null.
 */
package com.fenretia.android.tokenization.data.entity.paymentHandle

import kotlinx.serialization.Serializable

@Serializable
internal data class MerchantDescriptorSerializable(val dynamicDescriptor: String, val phone: String? = null)
