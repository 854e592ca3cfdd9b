/*
 * Identifies a statement by id, integer month and year, and a urlRequestHash string.
 */
package com.webank.data.account.detail

import androidx.annotation.Keep

@Keep
data class StatementDto(
    val id: String,
    val month: Int,
    val year: Int,
    val urlRequestHash: String
)
