/*
 * Holds only a flag telling whether a token is valid.
 */
package com.webank.data.user.model.response

import androidx.annotation.Keep

@Keep
data class VerifiedUserEmailDto(
    val tokenValid: Boolean
)
