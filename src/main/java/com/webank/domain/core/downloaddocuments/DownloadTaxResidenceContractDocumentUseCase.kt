/*
 * Exposes the injected remote document repository through the DocumentRepository interface, which
 * DownloadDocumentsManager calls to download documents.
 */
package com.webank.domain.core.downloaddocuments

import com.webank.data.document.DocumentRemoteRepositoryImpl
import com.webank.data.document.DocumentRepository
import javax.inject.Inject

class DownloadTaxResidenceContractDocumentUseCase @Inject constructor(
    documentRemoteRepository: DocumentRemoteRepositoryImpl
) {
    val documentRepository: DocumentRepository = documentRemoteRepository
}
