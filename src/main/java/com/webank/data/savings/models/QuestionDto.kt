/*
 * Pairs one question text with its response text.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class QuestionDto(
    val question: String,
    val response: String
)
