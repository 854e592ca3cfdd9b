/*
 * Carries the single token reference ID produced by a tokenize result.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class TokenizeResultDto(
    val tokenRefId: String,
)
