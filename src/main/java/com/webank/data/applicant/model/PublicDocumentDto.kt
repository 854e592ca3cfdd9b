/*
 * Pairs string content with a file extension; both are required.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class PublicDocumentDto(
    val content: String,
    val fileExtension: String
)
