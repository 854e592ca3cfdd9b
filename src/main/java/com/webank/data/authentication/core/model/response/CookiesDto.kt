/*
 * Wraps a list of cookie records; @Keep protects it from code shrinking.
 */
package com.webank.data.authentication.core.model.response

import androidx.annotation.Keep

@Keep
data class CookiesDto(
    val cookies: List<CookieDto>
)
