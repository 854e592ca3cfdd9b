/*
 * Holds the JWT string returned by the token endpoint; @Keep protects it from code shrinking.
 */
package com.webank.data.authentication.debug.model

import androidx.annotation.Keep

@Keep
class JwtTokenDto(
    val token: String,
)
