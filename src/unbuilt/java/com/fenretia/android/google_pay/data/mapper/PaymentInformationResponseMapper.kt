/*
 * Converts a deserialized Google Pay payment information response into the tokenization domain's
 * token model. The top-level mapper calls down a chain: payment method data maps its info and
 * tokenization data, and the info maps its billing address. Any nested object that is null stays
 * null through the safe calls, and plain fields pass through unchanged.
 */
package com.fenretia.android.google_pay.data.mapper

import com.fenretia.android.google_pay.data.model.BillingAddressSerializable
import com.fenretia.android.google_pay.data.model.PaymentInformationResponse
import com.fenretia.android.google_pay.data.model.PaymentMethodDataInfoSerializable
import com.fenretia.android.google_pay.data.model.PaymentMethodDataSerializable
import com.fenretia.android.google_pay.data.model.TokenizationDataSerializable
import com.fenretia.android.tokenization.domain.model.paymentHandle.googlepay.GoogleBillingAddress
import com.fenretia.android.tokenization.domain.model.paymentHandle.googlepay.GoogleCardInfo
import com.fenretia.android.tokenization.domain.model.paymentHandle.googlepay.GooglePayPaymentToken
import com.fenretia.android.tokenization.domain.model.paymentHandle.googlepay.GooglePaymentMethodData
import com.fenretia.android.tokenization.domain.model.paymentHandle.googlepay.GoogleTokenizationData

/**
 * Entry point of the chain. API versions are copied as they are, and a missing paymentMethodData
 * yields a token whose paymentMethodData is null instead of throwing.
 */
internal fun PaymentInformationResponse.toDomain(): GooglePayPaymentToken {
    return GooglePayPaymentToken(
        apiVersion = apiVersion,
        apiVersionMinor = apiVersionMinor,
        paymentMethodData = paymentMethodData?.toDomain()
    )
}

internal fun PaymentMethodDataSerializable.toDomain(): GooglePaymentMethodData {
    return GooglePaymentMethodData(
        description = description,
        info = info?.toDomain(),
        tokenizationData = tokenizationData?.toDomain(),
        type = type
    )
}

/**
 * cardDetails and cardNetwork are copied without checks; only the billing address is converted
 * further.
 */
internal fun PaymentMethodDataInfoSerializable.toDomain(): GoogleCardInfo {
    return GoogleCardInfo(
        billingAddress = billingAddress?.toDomain(),
        cardDetails = cardDetails,
        cardNetwork = cardNetwork
    )
}

/**
 * Copies all ten address fields one to one, with no trimming or default values.
 */
internal fun BillingAddressSerializable.toDomain(): GoogleBillingAddress {
    return GoogleBillingAddress(
        name = name,
        postalCode = postalCode,
        countryCode = countryCode,
        phoneNumber = phoneNumber,
        address1 = address1,
        address2 = address2,
        address3 = address3,
        locality = locality,
        administrativeArea = administrativeArea,
        sortingCode = sortingCode
    )
}

/**
 * End of the chain: token and type are copied unchanged, so the token string reaches the domain
 * exactly as received.
 */
internal fun TokenizationDataSerializable.toDomain(): GoogleTokenizationData {
    return GoogleTokenizationData(
        token = token,
        type = type
    )
}
