/*
 * One FAQ entry pairing an identifier with a question and its response.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class InsuranceQuestionDto(
    val id: String,
    val question: String,
    val response: String
)
