/*
 * Four recovery states; @Keep stops code shrinking from removing or renaming the constants.
 */
package com.webank.repo.acquisition.recovery.models

import androidx.annotation.Keep

@Keep
enum class NonBiometricAccountRecoveryStatus {

    NONE,

    CODE_SENT,

    TOO_MANY_ATTEMPTS,

    CODE_EXPIRED,
}
