/*
 * Recovery request tying an email to a single answered security question.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class VerifySecurityQuestionsRecoveryRequestDto(
    val email: String,
    val securityQuestionDto : VerifySecurityQuestionsAnswerRecoveryRequestDto
)
