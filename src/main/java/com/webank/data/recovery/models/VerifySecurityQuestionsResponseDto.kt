/*
 * Security-question check reply: a knowledge token and a user uuid that may be absent.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class VerifySecurityQuestionsResponseDto(
    val knowledgeToken:String,
    val userUuid:String?
)
