/*
 * Immutable holder of access, refresh and ID tokens with device ID, expiry, token type and user
 * email.
 */
package com.webank.data.authentication.core.model.response

import androidx.annotation.Keep

@Keep
data class AuthenticationInformationDto(
    val accessToken: String,
    val deviceId: String,
    val expiresIn: Int,
    val refreshToken: String,
    val tokenType: String,
    val userEmail: String,
    val idToken: String
)
