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

/** HomeViewModel reads the ordinals: 5 requests a biometric registration, 6 reports a failed authentication. */
enum class LocalErrorReason {
    APP_ERROR,
    JSON_ERROR,
    SCA_WARNING,
    SCA_ERROR,
    WEA_BIOMETRIC_LOCK_OUT,
    AUTHENTICATION_ON_1T_WARNING,
    AUTHENTICATION_ON_N_WARNING
}
