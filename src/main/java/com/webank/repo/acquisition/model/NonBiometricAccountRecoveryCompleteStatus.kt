/*
 * Pairs a recovery flow status with an optional identification token that defaults to null.
 */
package com.webank.repo.acquisition.model

import androidx.annotation.Keep

@Keep
data class NonBiometricAccountRecoveryCompleteStatus(
    val status: NonBiometricAccountRecoveryStatus,
    val identificationToken: String? = null,
)
