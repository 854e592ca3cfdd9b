/*
 * Pairs an OTP check result with an identification token that is never null.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class NonBiometricAccountValidationOtpDto(
    val checkResult: NonBiometricAccountValidationOtpStatusDto,
    val identificationToken:String
)
