/*
 * Result of a security-answer check; token and user UUID default to null.
 */
package com.webank.repo.acquisition.model

import androidx.annotation.Keep

@Keep
data class VerifySecurityQuestionResponse(
        val correctAnswer: Boolean,
        val updateToken: String? = null,
        val userUuid: String? = null
)
