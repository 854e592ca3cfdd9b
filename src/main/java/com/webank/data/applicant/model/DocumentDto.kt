/*
 * Describes one document: content and type are required, while blobName and source may be null.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.webank.data.applicant.model.enums.DocumentTypeDto

@Keep
data class DocumentDto(
    val blobName: String?,
    val content: String,
    val documentType: DocumentTypeDto,
    val source: String?,
)
