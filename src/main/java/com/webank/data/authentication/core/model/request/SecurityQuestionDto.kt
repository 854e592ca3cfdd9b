/*
 * Immutable pair of a question id and its answer string.
 */
package com.webank.data.authentication.core.model.request

import androidx.annotation.Keep

@Keep
data class SecurityQuestionDto (
    val questionId: String,
    val answer: String
)
