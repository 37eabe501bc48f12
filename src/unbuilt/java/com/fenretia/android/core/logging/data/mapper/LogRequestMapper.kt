/*
 * Converts logging domain models into their serializable data counterparts through toData
 * extension functions. LogRequest.toData and LogThreeDSRequest.toData build the top-level objects
 * by calling the nested conversions for enums, client info, payload and SDK. Each enum mapping is
 * an exhaustive when expression, so a new domain constant will not compile until it is mapped
 * here. All other field values pass through unchanged.
 */
package com.fenretia.android.core.logging.data.mapper

import com.fenretia.android.core.logging.data.entity.LogClientInfoSerializable
import com.fenretia.android.core.logging.data.entity.LogErrorMessageSerializable
import com.fenretia.android.core.logging.data.entity.LogIntegrationTypeSerializable
import com.fenretia.android.core.logging.data.entity.LogPayloadSerializable
import com.fenretia.android.core.logging.data.entity.LogRequestSerializable
import com.fenretia.android.core.logging.data.entity.LogThreeDSEventTypeSerializable
import com.fenretia.android.core.logging.data.entity.LogThreeDSRequestSerializable
import com.fenretia.android.core.logging.data.entity.LogThreeDSSdkSerializable
import com.fenretia.android.core.logging.data.entity.LogTypeSerializable
import com.fenretia.android.core.logging.domain.model.LogClientInfo
import com.fenretia.android.core.logging.domain.model.LogIntegrationType
import com.fenretia.android.core.logging.domain.model.LogPayload
import com.fenretia.android.core.logging.domain.model.LogRequest
import com.fenretia.android.core.logging.domain.model.LogThreeDSEventType
import com.fenretia.android.core.logging.domain.model.LogThreeDSRequest
import com.fenretia.android.core.logging.domain.model.LogThreeDSSdk
import com.fenretia.android.core.logging.domain.model.LogType

internal fun LogType.toData() = when (this) {
    LogType.CONVERSION -> LogTypeSerializable.CONVERSION
    LogType.ERROR -> LogTypeSerializable.ERROR
    // WARNING maps to the serializable WARNING constant, which is serialized as WARN.
    LogType.WARNING -> LogTypeSerializable.WARNING
}

/**
 * Maps each integration type to the serializable constant of the same name.
 */
internal fun LogIntegrationType.toData() = when (this) {
    LogIntegrationType.PAYMENTS_API -> LogIntegrationTypeSerializable.PAYMENTS_API
    LogIntegrationType.STANDALONE_3DS -> LogIntegrationTypeSerializable.STANDALONE_3DS
}

/**
 * Copies client info field by field; only integrationType needs its own conversion.
 */
internal fun LogClientInfo.toData(): LogClientInfoSerializable =
    LogClientInfoSerializable(
        correlationId = this.correlationId,
        apiKey = this.apiKey,
        integrationType = this.integrationType.toData(),
        version = this.version,
        appName = this.appName
    )

/**
 * Error payloads are wrapped in PayloadMessage with renamed fields: code becomes stage,
 * displayMessage becomes message, name becomes exceptionClass and message becomes errorMessage.
 * Info payloads carry only their message text in Message.
 */
internal fun LogPayload.toData(): LogPayloadSerializable = when (this) {
    is LogPayload.ErrorMessage -> LogPayloadSerializable.PayloadMessage(
        LogErrorMessageSerializable(
            stage = this.code,
            detailedMessage = this.detailedMessage,
            message = this.displayMessage,
            exceptionClass = this.name,
            errorMessage = this.message
        )
    )

    is LogPayload.InfoMessage -> LogPayloadSerializable.Message(message)
}

/**
 * Assembles the outgoing log request by converting its type, client info and payload in turn.
 */
internal fun LogRequest.toData() = LogRequestSerializable(
    type = this.type.toData(),
    clientInfo = this.clientInfo.toData(),
    payload = this.payload.toData()
)

internal fun LogThreeDSEventType.toData() = when (this) {
    LogThreeDSEventType.INTERNAL_SDK_ERROR -> LogThreeDSEventTypeSerializable.INTERNAL_SDK_ERROR
    LogThreeDSEventType.VALIDATION_ERROR -> LogThreeDSEventTypeSerializable.VALIDATION_ERROR
    LogThreeDSEventType.SUCCESS -> LogThreeDSEventTypeSerializable.SUCCESS
    LogThreeDSEventType.NETWORK_ERROR -> LogThreeDSEventTypeSerializable.NETWORK_ERROR
}

internal fun LogThreeDSSdk.toData() = LogThreeDSSdkSerializable(
    type = this.type,
    version = this.version
)

/**
 * Converts the event type and the SDK through their own mappers, while eventMessage passes through
 * as is.
 */
internal fun LogThreeDSRequest.toData() = LogThreeDSRequestSerializable(
    eventType = this.eventType.toData(),
    eventMessage = this.eventMessage,
    sdk = this.sdk.toData()
)
