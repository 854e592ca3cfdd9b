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
