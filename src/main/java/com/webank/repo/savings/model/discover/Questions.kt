/*
 * Holds one question text and its response, each defaulting to empty.
 */
package com.webank.repo.savings.model.discover

data class Questions(
    val questions: String = "",
    val response: String = ""
)
