/*
 * Immutable holder pairing a titled, described section with its PDF entries.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class DocumentsDto(
    val title: String,
    val description: String,
    val pdfList: List<PDFDto>
)
