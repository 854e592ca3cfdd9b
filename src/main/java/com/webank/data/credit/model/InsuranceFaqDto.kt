/*
 * Titled, described FAQ section holding its ordered list of question entries.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class InsuranceFaqDto(
    val title: String,
    val description: String,
    val questionList: List<InsuranceQuestionDto>
)
