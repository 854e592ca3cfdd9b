/*
 * Single security-question answer keyed by question id, with no recovery email attached.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class VerifySecurityQuestionsRequestDto(
    val answer: String,
    val questionId: String
)
