/*
 * Body for getCookies: user, device and access token plus target URL.
 */
package com.webank.data.authentication.core.model.request

import androidx.annotation.Keep

@Keep
data class CookiesRequestDto(
    val userUuid: String,
    val deviceId: String,
    val url: String,
    val accessToken: String,
)
