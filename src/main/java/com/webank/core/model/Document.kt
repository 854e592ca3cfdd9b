package com.webank.core.model

import androidx.annotation.Keep

@Keep
data class Document(
    val blobName: String?,
    val content: String,
    val documentType: DocumentType,
    val source: String?
)

/** The document types the document service returns, named as DocumentTypeDto so that valueOf maps them. */
enum class DocumentType {
    ID_CARD_FRONT,
    ID_CARD_BACK,
    SELFIE,
    SIGNED_CONTRACT,
    SIGNED_ESIGN_SERVICE_PROVIDER_CERTIFICATE_CONTRACT,
    TAX_SELF_CERTIFICATION,
    UNKNOWN
}
