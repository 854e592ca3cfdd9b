/*
 * Groups a FAQ title and details text with its list of questions.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class ProductFaqDto(
    val faqTitle: String,
    val faqDetails: String,
    val questions: List<QuestionsDto>
)
