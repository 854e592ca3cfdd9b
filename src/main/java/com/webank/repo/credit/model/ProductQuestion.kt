/*
 * Holds one question with title and response, keyed by a String-backed Id type.
 */
package com.webank.repo.credit.model

data class ProductQuestion(
    val id: Id,
    val title: String,
    val response: String
) {
    @JvmInline
    value class Id(val value: String)
}
