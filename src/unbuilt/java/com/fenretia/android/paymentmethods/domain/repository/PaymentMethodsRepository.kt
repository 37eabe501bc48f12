/*
 * Repository contract with one suspending call that fetches a PaymentMethod list for a given
 * currency code, returned wrapped in PSResult.
 */
package com.fenretia.android.paymentmethods.domain.repository

import com.fenretia.android.core.data.entity.PSResult
import com.fenretia.android.paymentmethods.domain.model.PaymentMethod

interface PaymentMethodsRepository {

    suspend fun getPaymentMethodList(currencyCode: String): PSResult<List<PaymentMethod>>
}
