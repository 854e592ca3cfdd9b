/*
 * Question keyed by a plain String id, unlike ProductQuestion's typed Id.
 */
package com.webank.repo.credit.model

data class Question(
    val id: String,
    val title: String,
    val response: String
)
