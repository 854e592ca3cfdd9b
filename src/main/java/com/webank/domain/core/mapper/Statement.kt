package com.webank.domain.core.mapper

/**
 * Identifies a statement by id, month and year, plus its urlRequestHash string.
 */
data class Statement(
    val id: String,
    val month: Int,
    val year: Int,
    val urlRequestHash: String
)
