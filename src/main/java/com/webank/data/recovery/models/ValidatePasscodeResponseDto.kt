/*
 * Holds a knowledge token and a user UUID; only the identification token may be null.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class ValidatePasscodeResponseDto(
    val knowledgeToken: String,
    val userUuid: String,
    val identificationToken: String?,
)
