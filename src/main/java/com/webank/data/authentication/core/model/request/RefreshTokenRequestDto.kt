/*
 * Immutable value pairing a refresh token with device and user ids; no field is nullable.
 */
package com.webank.data.authentication.core.model.request

import androidx.annotation.Keep

@Keep
data class RefreshTokenRequestDto(
    val deviceId: String,
    val refreshToken: String,
    val userUuid: String
)
