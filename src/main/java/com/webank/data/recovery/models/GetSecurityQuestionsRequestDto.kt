/*
 * Carries a single email string as the request body for fetching security questions.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class GetSecurityQuestionsRequestDto(
    val email:String
)
