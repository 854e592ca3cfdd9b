/*
 * Code check states: NONE, CODE_SENT, SUCCESS, or one of three failures.
 */
package com.webank.repo.acquisition.recovery.models

import androidx.annotation.Keep

@Keep
enum class NonBiometricAccountValidateOtpStatus {
    NONE,
    CODE_SENT,
    SUCCESS,
    WRONG_CODE,
    CODE_EXPIRED,
    TOO_MANY_ATTEMPTS
}
