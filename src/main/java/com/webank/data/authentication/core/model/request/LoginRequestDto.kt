/*
 * Immutable value holding user and device ids, a biometrics flag and a possession factor JWS; the
 * inherence factor JWS and passcode may be null.
 */
package com.webank.data.authentication.core.model.request

import androidx.annotation.Keep

@Keep
data class LoginRequestDto(
    val biometricsEnabled: Boolean,
    val userUuid: String,
    val deviceId: String,
    val possessionFactorJws: String,
    val inherenceFactorJws: String?,
    val passcode: String?
)
