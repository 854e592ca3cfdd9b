/*
 * Pairs one question text with its response text, in the same shape as QuestionDto.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class QuestionsDto(
    val question: String,
    val response: String
)
