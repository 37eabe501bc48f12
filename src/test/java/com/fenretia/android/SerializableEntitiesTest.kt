/*
 * Checks how the SDK's serializable entities map to JSON under the default kotlinx.serialization
 * Json. It covers serial names that rename keys and enum values, defaults that fill absent keys,
 * required properties whose absence throws, and how CardNumberSeparator.get falls back. Each test
 * encodes or decodes literal JSON and compares the result directly, so no state passes between
 * tests.
 */
package com.fenretia.android

import com.fenretia.android.core.logging.data.entity.LogTypeSerializable
import com.fenretia.android.google_pay.data.model.PaymentInformationResponse
import com.fenretia.android.hostedfields.Field
import com.fenretia.android.hostedfields.Fields
import com.fenretia.android.hostedfields.domain.model.CardNumberSeparator
import com.fenretia.android.tokenization.data.entity.paymentHandle.GatewayResponseSerializable
import com.fenretia.android.tokenization.data.entity.paymentHandle.PaymentHandleResponseSerializable
import com.fenretia.android.tokenization.data.entity.paymentHandle.ThreeDSProfileSerializable
import com.fenretia.android.tokenization.data.entity.paymentHandle.profile.GenderSerializable
import com.fenretia.android.tokenization.data.entity.paymentHandle.response.CardResponseSerializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class SerializableEntitiesTest {
    @Test
    fun serialNamesDecideTheJsonKeysAndValues() {
        // GenderSerializable is written as single letters, not as constant names: MALE encodes as
        // "M", and "F" decodes to FEMALE.
        assertEquals("\"M\"", Json.encodeToString(GenderSerializable.MALE))
        assertEquals(GenderSerializable.FEMALE, Json.decodeFromString<GenderSerializable>("\"F\""))
        assertEquals("\"WARN\"", Json.encodeToString(LogTypeSerializable.WARNING))
        assertEquals("\"ERROR\"", Json.encodeToString(LogTypeSerializable.ERROR))
        // Only orderId shows up, under the key id, because the default Json leaves out properties
        // that still hold their defaults.
        assertEquals("{\"id\":\"order-1\"}", Json.encodeToString(GatewayResponseSerializable(orderId = "order-1")))
        assertEquals("{\"cellphone\":\"555\"}", Json.encodeToString(ThreeDSProfileSerializable(cellPhone = "555")))
        // The nested key bin lands in networkTokenBin. Decoding succeeds with only these two keys,
        // so the card's other properties have defaults.
        val card = Json.decodeFromString<CardResponseSerializable>("{\"cardBin\":\"4111\",\"networkToken\":{\"bin\":\"5500\"}}")
        assertEquals("5500", card.networkToken?.networkTokenBin)
    }

    @Test
    fun defaultsFillAbsentKeysAndRequiredOnesFail() {
        // Three keys are enough for this response. gatewayResponse is absent here, so it decodes
        // to its null default.
        val response = Json.decodeFromString<PaymentHandleResponseSerializable>(
            "{\"merchantRefNum\":\"ref\",\"paymentHandleToken\":\"tok\",\"status\":\"PAYABLE\"}"
        )
        assertEquals("tok", response.paymentHandleToken)
        assertNull(response.gatewayResponse)
        assertNull(Json.decodeFromString<PaymentInformationResponse>("{}").paymentMethodData)

        // Without paymentHandleToken, decoding throws, so that property has no default and must be
        // present.
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString<PaymentHandleResponseSerializable>("{\"merchantRefNum\":\"ref\",\"status\":\"PAYABLE\"}")
        }
        assertThrows(SerializationException::class.java) {
            // placeHolder and accessibilityLabel alone do not make a Field. For Fields, explicit
            // nulls for all four entries also fail, so at least one of them is not nullable.
            Json.decodeFromString<Field>("{\"placeHolder\":\"p\",\"accessibilityLabel\":\"l\"}")
        }
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString<Fields>("{\"cardNumber\":null,\"cardHolderName\":null,\"expiryDate\":null,\"cvvField\":null}")
        }
    }

    @Test
    fun cardNumberSeparatorFallsBackToWhitespace() {
        // The numbers 2 and 3 give DASH and SLASH. The number 7 matches neither, so it falls back
        // to WHITESPACE.
        assertEquals(CardNumberSeparator.DASH, CardNumberSeparator.get(2))
        assertEquals(CardNumberSeparator.SLASH, CardNumberSeparator.get(3))
        assertEquals(CardNumberSeparator.WHITESPACE, CardNumberSeparator.get(7))
    }
}
