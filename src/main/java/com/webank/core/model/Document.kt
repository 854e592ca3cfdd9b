package com.webank.core.model

import androidx.annotation.Keep

@Keep
data class Document(
    val blobName: String?,
    val content: String,
    val documentType: DocumentType,
    val source: String?
)
