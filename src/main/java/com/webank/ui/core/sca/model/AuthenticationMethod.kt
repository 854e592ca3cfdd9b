package com.webank.ui.core.sca.model

/**
 * How the user authenticates a sensitive action (the first five, whose ordinals HomeViewModel reads)
 * or logs in (the REQUEST_… login states); SCA_ERROR and SCA_WARNING pick the passcode sheet's
 * error and warning forms.
 */
enum class AuthenticationMethod {
    BIOMETRIC,
    PASSCODE,
    BIOMETRIC_NOT_ENROLLED,
    AUTHENTICATION_ERROR,
    AUTHENTICATION_WARNING,
    SCA_ERROR,
    SCA_WARNING,
    REQUEST_BIOMETRICS,
    REQUEST_BIOMETRICS_AND_PASSCODE,
    REQUEST_PASSCODE,
    LOCKED_OUT,
    NO_BIOMETRICS_AND_NO_PASSCODE,
}
