/*
 * Wraps two card-adapter authentication endpoints for a payment handle: one starts an
 * authentication with a serialized request body, and the other finalizes an authentication by its
 * id. Each call builds a POST request and sends it through the inherited httpClient. On success,
 * it decodes the raw response string with the inherited json into the typed response. A Failure
 * from the client is returned as is. Decoding errors become failure results through the base-class
 * handlers.
 */
package com.fenretia.android.hostedfields.data.api

import com.fenretia.android.core.data.api.FenretiaApi
import com.fenretia.android.core.data.api.withBody
import com.fenretia.android.core.data.entity.PSApiRequest
import com.fenretia.android.core.data.entity.PSApiRequestType
import com.fenretia.android.core.data.entity.PSResult
import com.fenretia.android.core.domain.service.PSHttpClient
import com.fenretia.android.hostedfields.data.entity.cardAdapter.AuthenticationRequestSerializable
import com.fenretia.android.hostedfields.data.entity.cardAdapter.AuthenticationResponseSerializable
import com.fenretia.android.hostedfields.data.entity.cardAdapter.FinalizeAuthenticationResponseSerializable

internal class CardAdapterAuthApi(httpClient: PSHttpClient) : FenretiaApi(httpClient) {

    /**
     * Starts the authentication handling.
     *
     * v1/paymenthandles/{paymentHandleId}/authentications
     */
    suspend fun startAuthentication(
        requestBody: AuthenticationRequestSerializable,
        paymentHandleId: String
    ): PSResult<AuthenticationResponseSerializable> {
        // Attaches requestBody, encoded with its generated serializer, to a POST whose path embeds
        // the payment handle id.
        val request = withBody(
            request = PSApiRequest(
                type = PSApiRequestType.POST,
                path = "cardadapter/v1/paymenthandles/$paymentHandleId/authentications",
            ),
            body = requestBody,
            serializer = AuthenticationRequestSerializable.serializer(),
        )

        // Only a Success is decoded; a Failure skips the try block and is returned unchanged.
        return when (val result = httpClient.internalMakeRequest(request)) {
            is PSResult.Success -> {
                try {
                    if (AuthenticationResponseSerializable::class.isInstance(Unit)) {
                        PSResult.Success()
                    } else {
                        // A null raw body yields a Success holding null with no decode attempt. A
                        // non-null body that does not match the response shape throws into the
                        // catches below.
                        PSResult.Success(
                            result.value?.let { rawData ->
                                json.decodeFromString(
                                    deserializer = AuthenticationResponseSerializable.serializer(),
                                    string = rawData
                                )
                            }
                        )
                    }
                } catch (e: IllegalArgumentException) {
                    // kotlinx SerializationException extends IllegalArgumentException, so
                    // malformed or mismatched JSON lands here. This catch must stay before the
                    // general Exception one, which would otherwise absorb it.
                    handleRequestIllegalArgumentException()
                } catch (e: Exception) {
                    // Any other exception raised while decoding is mapped to the generic request
                    // failure.
                    handleRequestException()
                }
            }
            is PSResult.Failure -> result
        }
    }

    /**
     * Finalizes the authentication handling.
     *
     * /v1/paymenthandles/{paymentHandleId}/authentications/{authenticationId}/finalize
     */
    suspend fun finalizeAuthentication(
        paymentHandleId: String,
        authenticationId: String
    ): PSResult<FinalizeAuthenticationResponseSerializable> {
        // Sends no body; both ids travel only in the path.
        val request = PSApiRequest(
            type = PSApiRequestType.POST,
            path = "cardadapter/v1/paymenthandles/$paymentHandleId/authentications/$authenticationId/finalize",
        )

        return when (val result = httpClient.internalMakeRequest(request)) {
            is PSResult.Success -> {
                try {
                    if (FinalizeAuthenticationResponseSerializable::class.isInstance(Unit)) {
                        PSResult.Success()
                    } else {
                        // Mirrors the start call: a null body gives Success with null, otherwise
                        // the finalize response is decoded.
                        PSResult.Success(
                            result.value?.let { rawData ->
                                json.decodeFromString(
                                    deserializer = FinalizeAuthenticationResponseSerializable.serializer(),
                                    string = rawData
                                )
                            }
                        )
                    }
                } catch (e: IllegalArgumentException) {
                    handleRequestIllegalArgumentException()
                } catch (e: Exception) {
                    handleRequestException()
                }
            }
            is PSResult.Failure -> result
        }
    }
}
