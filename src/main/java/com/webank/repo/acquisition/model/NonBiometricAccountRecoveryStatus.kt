package com.webank.repo.acquisition.model

import androidx.annotation.Keep

/**
 * Enum representing the state of the non-biometric account recovery flow
 */
@Keep
enum class NonBiometricAccountRecoveryStatus {
    /**
     * Renaming an entry changes its name and what valueOf accepts.
     */
    NONE,
    CODE_SENT,
    TOO_MANY_ATTEMPTS,
    CODE_EXPIRED,
}
