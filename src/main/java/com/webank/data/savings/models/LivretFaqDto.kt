/*
 * Holds a FAQ title, description and list of question entries.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class LivretFaqDto(
    val title: String,
    val description: String,
    val questions: List<QuestionsDto>
)
