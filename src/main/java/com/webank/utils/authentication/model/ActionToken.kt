/*
 * Action token fields without a refresh token, unlike UserToken; @Keep preserves the class.
 */
package com.webank.utils.authentication.model

import androidx.annotation.Keep

@Keep
data class ActionToken(
    val accessToken: String,
    val deviceId: String,
    val expiresIn: Int,
    val tokenType: String,
    val userEmail: String
)
