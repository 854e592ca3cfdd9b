/*
 * Carries the user id, identification factor and OTP, all as non-null strings.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class NonBiometricAccountValidationOtpRequestDto(
    val userId: String,
    val identificationFactor:String,
    val otp:String
)
