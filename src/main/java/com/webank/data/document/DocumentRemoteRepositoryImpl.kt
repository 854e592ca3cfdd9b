/*
 * Fetches a customer document through the Retrofit service and converts the response into the core
 * Document model. Each call hands ApiRequester a service tag, the suspending network call and a
 * mapper. The repository keeps no state between calls.
 */
package com.webank.data.document

import com.webank.core.model.Document
import com.webank.core.model.DocumentType
import com.webank.core.model.Result
import com.webank.data.core.apirequester.ApiRequester
import javax.inject.Inject

/**
 * DocumentType.valueOf throws unless the DTO's type name exactly matches a DocumentType constant.
 */
class DocumentRemoteRepositoryImpl @Inject constructor(
    private val apiRequester: ApiRequester,
    private val documentApiService: DocumentApiService
) : DocumentRepository {

    // region DocumentRepository

    override suspend fun downloadDocument(documentType: String): Result<Document> =
        apiRequester.request(
            DOCUMENT_SERVICE,
            { documentApiService.downloadDocument(documentType) },
            { documentDto ->
                Document(
                    documentDto.blobName,
                    documentDto.content,
                    DocumentType.valueOf(documentDto.documentType.name),
                    documentDto.source
                )
            }
        )

    // endregion

    companion object {
        // Tag passed to ApiRequester with every request made here.
        private const val DOCUMENT_SERVICE = "DOCUMENT_SERVICE"
    }

}
