package com.fenretia.android.venmo.domain.model

import com.fenretia.android.tokenization.domain.model.paymentHandle.TransactionType
import com.fenretia.android.tokenization.domain.model.paymentHandle.profile.Profile
import com.fenretia.android.tokenization.domain.model.paymentHandle.venmo.VenmoRequest

/**
 * What a Venmo tokenization asks for; amount is in minor units (cents).
 */
data class PSVenmoTokenizeOptions(
    val amount: Int,
    val currencyCode: String,
    val transactionType: TransactionType,
    val merchantRefNum: String,
    val customerId: String?,
    val billingDetails: Profile?,
    val accountId: String,
    val dupCheck: Boolean?,
    val deviceFingerprintingId: String?,
    val venmo: VenmoRequest?,
    val singleUseToken: String?
)
