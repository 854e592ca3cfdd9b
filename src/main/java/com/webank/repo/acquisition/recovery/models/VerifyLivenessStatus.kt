/*
 * Three liveness outcomes, kept intact through code shrinking by @Keep.
 */
package com.webank.repo.acquisition.recovery.models

import androidx.annotation.Keep

@Keep
enum class VerifyLivenessStatus {
    OK,
    PENDING,
    FAILED,
}
