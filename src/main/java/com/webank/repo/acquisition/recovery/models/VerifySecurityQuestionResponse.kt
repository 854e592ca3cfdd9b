package com.webank.repo.acquisition.recovery.models

import androidx.annotation.Keep

/**
 * Defines the response structure for verification of a security question answer.
 *
 * @param correctAnswer indicates if the user provided correct answer
 * to the security question
 * @param updateToken - update token
 * @param userUuid - identifier of the user
 */
@Keep
data class VerifySecurityQuestionResponse(
    val correctAnswer: Boolean,
    val updateToken: String? = null,
    val userUuid: String? = null
)
