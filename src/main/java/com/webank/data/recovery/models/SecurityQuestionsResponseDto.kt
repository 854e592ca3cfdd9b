/*
 * Wraps the list of security question ids, each held as a string.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class SecurityQuestionsResponseDto(
    val securityQuestionIds: List<String>
)
