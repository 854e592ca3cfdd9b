package com.webank.core

/**
 * The outcome of a biometric prompt. HomeViewModel reads the ordinals: 0 success, 1 none enrolled,
 * 3 to 5 fall back to the passcode.
 */
enum class BiometricResult {
    SUCCESS,
    NONE_ENROLLED,
    UNAVAILABLE,
    NEGATIVE_BUTTON,
    CANCELLED,
    ERROR,
    HARDWARE_UNAVAILABLE,
    AUTHENTICATION_ERROR,
    AUTHENTICATION_NOT_SET,
    DENIED,
    ERROR_ANOTHER_CALL_ACTIVE,
    ERROR_CANCELLED,
    ERROR_CANCELLED_USER,
    ERROR_LOCKOUT,
    ERROR_NULL_AUTHENTICATION,
    ERROR_PROMPT_FAILED,
    ERROR_USER_LOGGED_OUT
}
