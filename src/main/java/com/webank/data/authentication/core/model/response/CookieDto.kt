/*
 * Describes one cookie's name, value, scope and flags; only sameSite may be null.
 */
package com.webank.data.authentication.core.model.response

import androidx.annotation.Keep

@Keep
data class CookieDto(
    val maxAge: Int,
    val domain: String,
    val secure: Boolean,
    val httpOnly: Boolean,
    val value: String,
    val path: String,
    val sameSite: String?,
    val name: String
)
