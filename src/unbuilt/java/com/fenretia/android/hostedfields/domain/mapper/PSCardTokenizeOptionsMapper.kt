/*
 * Converts card tokenization options into payment handle requests, either plain or carrying a
 * render type. Both functions copy the same option fields in the same positions and always set the
 * payment type to card. The threeDS and simulator settings are passed by name.
 */
package com.fenretia.android.hostedfields.domain.mapper

import com.fenretia.android.hostedfields.domain.model.PSCardTokenizeOptions
import com.fenretia.android.hostedfields.domain.model.PaymentHandleRequestWithRenderType
import com.fenretia.android.tokenization.domain.model.paymentHandle.PaymentHandleRequest
import com.fenretia.android.tokenization.domain.model.paymentHandle.PaymentType

/**
 *  Extension that maps a PSCardTokenizeOption into a PaymentHandleRequest.
 * */
fun PSCardTokenizeOptions.toPaymentHandleRequest(): PaymentHandleRequest {
    // Arguments before threeDS are positional, so their order must match the PaymentHandleRequest
    // constructor; PaymentType.CARD is set no matter what the options hold.
    return PaymentHandleRequest(
        amount,
        currencyCode,
        transactionType,
        merchantRefNum,
        billingDetails,
        profile,
        accountId,
        merchantDescriptor,
        shippingDetails,
        PaymentType.CARD,
        singleUseCustomerToken,
        paymentHandleTokenFrom,
        threeDS = threeDS,
        simulator = simulator
    )
}


/**
 *  Extension that maps a PSCardTokenizeOption into a PaymentHandleRequestWithRenderType.
 * */
fun PSCardTokenizeOptions.toPaymentHandleRequestWithRenderType(): PaymentHandleRequestWithRenderType {
    // Same mapping as toPaymentHandleRequest plus renderType; keep both argument lists in step
    // when fields change.
    return PaymentHandleRequestWithRenderType(
        amount,
        currencyCode,
        transactionType,
        merchantRefNum,
        billingDetails,
        profile,
        accountId,
        merchantDescriptor,
        shippingDetails,
        PaymentType.CARD,
        singleUseCustomerToken,
        paymentHandleTokenFrom,
        threeDS = threeDS,
        simulator = simulator,
        renderType = renderType
    )
}
