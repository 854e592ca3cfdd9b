/*
 * Groups a response title and details text with its list of question records.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class QuestionResponseDto(
    val questionResponseTitle: String,
    val questionResponseDetails: String,
    val questions: List<QuestionDto>
)
