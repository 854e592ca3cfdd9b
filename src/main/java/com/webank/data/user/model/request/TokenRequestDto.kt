/*
 * Wraps a single verification token string in a kept data class.
 */
package com.webank.data.user.model.request

import androidx.annotation.Keep

@Keep
data class TokenRequestDto(
    val verificationToken: String
)
