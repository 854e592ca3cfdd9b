/*
 * Lists four recovery states, and their declaration order fixes each constant's ordinal.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
enum class NonBiometricAccountRecoveryStatusDto {
    NONE,
    CODE_SENT,
    TOO_MANY_ATTEMPTS,
    CODE_EXPIRED,
}
