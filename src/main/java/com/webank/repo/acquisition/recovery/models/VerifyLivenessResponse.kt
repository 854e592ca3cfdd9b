/*
 * Holds a liveness status plus a token that may be null.
 */
package com.webank.repo.acquisition.recovery.models

import androidx.annotation.Keep

@Keep
data class VerifyLivenessResponse(
    val identificationToken: String?,
    val status: VerifyLivenessStatus,
)
