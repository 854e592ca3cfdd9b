/*
 * Lists six OTP outcomes; four names match the recovery status enum, but their ordinals differ.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
enum class NonBiometricAccountValidationOtpStatusDto {
    CODE_EXPIRED,
    TOO_MANY_ATTEMPTS,
    CODE_SENT,
    NONE,
    SUCCESS,
    WRONG_CODE
}
