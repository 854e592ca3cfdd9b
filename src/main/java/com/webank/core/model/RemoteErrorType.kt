package com.webank.core.model

/**
 * Represents an error that occurred remotely (e.g., during an API call or server communication).
 * 
 * This data class extends [ErrorType] and provides specific information about
 * the nature of the remote error through the [reason] property.
 * 
 * @property reason The specific reason for the remote error, represented by [RemoteErrorReason]
 */
data class RemoteErrorType(val reason: RemoteErrorReason) : ErrorType()

enum class RemoteErrorReason {
    HTTP_STATUS_ERROR,
    HTTP_STATUS_NOT_FOUND,
    HTTP_EMPTY_RESPONSE,
    AUTHORIZATION_EXCEPTION,
    SERVER_ERROR,
    SERVER_UNAVAILABLE,
    NETWORK_TIMEOUT_ERROR,
    NO_NETWORK,
    JSON_ERROR,
    CANCELLED,
    UNKNOWN_ERROR
}
