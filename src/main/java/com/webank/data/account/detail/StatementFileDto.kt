/*
 * Carries one non-null pdfUrl string for a statement file.
 */
package com.webank.data.account.detail

import androidx.annotation.Keep

@Keep
data class StatementFileDto(
    val pdfUrl: String
)
