/*
 * User token with ActionToken's fields plus refresh and ID tokens, all non-null strings.
 */
package com.webank.utils.authentication.model

import androidx.annotation.Keep

@Keep
data class UserToken(val accessToken: String, val deviceId: String, val expiresIn: Int, val refreshToken: String, val tokenType: String, val userEmail: String, val idToken: String)
