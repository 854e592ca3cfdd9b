/*
 * Access token with device ID, expiry, type and email; lacks refresh and ID tokens.
 */
package com.webank.data.authentication.core.model.response

import androidx.annotation.Keep

@Keep
data class AuthenticationResponseDto(
    val accessToken: String,
    val deviceId: String,
    val expiresIn: Int,
    val tokenType: String,
    val userEmail: String
)
