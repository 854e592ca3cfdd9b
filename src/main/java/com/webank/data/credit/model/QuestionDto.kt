/*
 * Immutable record of one question holding its id, title and response text.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class QuestionDto(
    val id: String,
    val title: String,
    val response: String
)
