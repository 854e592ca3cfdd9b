package com.webank.domain.core.mapper

/**
 * Wraps the single pdfUrl string for a statement file.
 */
data class StatementFile(
    val pdfUrl: String
)
