/*
 * One question paired with its response text, both defaulting to empty.
 */
package com.webank.repo.savings.model.closure

data class Question(
    val question: String = "",
    val response: String = "",
)
