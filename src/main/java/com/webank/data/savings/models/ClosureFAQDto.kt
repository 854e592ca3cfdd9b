/*
 * Holds a closure FAQ title and its list of question entries.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class ClosureFAQDto(
    val title: String,
    val questions: List<QuestionDto>
)
