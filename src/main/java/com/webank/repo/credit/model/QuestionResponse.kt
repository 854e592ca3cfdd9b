/*
 * Every field defaults to null, so QuestionResponse() builds an empty one.
 */
package com.webank.repo.credit.model

data class QuestionResponse(
    val questionResponseTitle: String? = null,
    val questionResponseDetails: String? = null,
    val questions: List<Question>? = null
)
