/*
 * Pairs a PSCreditCardType holder with a Boolean validity holder, so observers can follow both
 * through one object.
 */
package com.fenretia.android.hostedfields.cardnumber

import androidx.lifecycle.MutableLiveData

import com.fenretia.android.paymentmethods.domain.model.PSCreditCardType

data class PSCardNumberLiveData(
    val cardTypeLiveData: MutableLiveData<PSCreditCardType>,
    val isValidLiveData: MutableLiveData<Boolean>,
)
