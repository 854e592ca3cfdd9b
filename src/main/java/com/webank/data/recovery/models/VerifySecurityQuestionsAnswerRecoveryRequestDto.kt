/*
 * One security-question answer keyed by question id, nested inside the recovery request.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class VerifySecurityQuestionsAnswerRecoveryRequestDto(
    val answer:String,
    val questionId:String
)
