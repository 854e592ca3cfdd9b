package com.webank.core.model

/**
 * Represents an error that occurred locally in the application.
 *
 * This data class extends [ErrorType] to provide specific error information
 * for failures that happen on the local device rather than remotely.
 *
 * @property reason The specific reason for the local error, represented by [LocalErrorReason]
 */
data class LocalErrorType(val reason: LocalErrorReason) : ErrorType()
