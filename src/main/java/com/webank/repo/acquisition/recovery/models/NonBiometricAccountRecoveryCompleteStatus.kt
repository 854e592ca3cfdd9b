/*
 * Pairs a recovery status with an optional token that defaults to null when omitted.
 */
package com.webank.repo.acquisition.recovery.models

import androidx.annotation.Keep

@Keep
data class NonBiometricAccountRecoveryCompleteStatus(
    val status: NonBiometricAccountRecoveryStatus,
    val identificationToken: String? = null
)
