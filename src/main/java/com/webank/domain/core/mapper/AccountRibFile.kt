/*
 * Carries a file name, a template name and the PDF content as encoded text.
 */
package com.webank.domain.core.mapper

data class AccountRibFile(
    val fileName: String,
    val templateName: String,
    val b64EncodedPdfFile: String
)
