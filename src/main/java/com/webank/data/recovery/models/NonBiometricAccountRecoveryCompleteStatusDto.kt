/*
 * Pairs a recovery status with an identification token that may be null.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class NonBiometricAccountRecoveryCompleteStatusDto(
    val status:NonBiometricAccountRecoveryStatusDto,
    val identificationToken:String?,
)
