/*
 * Holds one entry's id, title and response strings, none of them nullable.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class QuestionsDto(
    val id: String,
    val title: String,
    val response: String,
)
