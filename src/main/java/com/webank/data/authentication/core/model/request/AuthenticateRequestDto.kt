/*
 * Body for authorizing a sensitive action; the inherence factor and passcode are nullable, so
 * either may be omitted.
 */
package com.webank.data.authentication.core.model.request

import androidx.annotation.Keep

@Keep
data class AuthenticateRequestDto(
    val biometricsEnabled: Boolean,
    val deviceId: String,
    val userUuid: String,
    val possessionFactorJws: String,
    val inherenceFactorJws: String?,
    val passcode: String?,
    val protectedActionJws: String,
    val scope: String
)
