/*
 * Downloads a document through the use case's repository and reports progress to the caller
 * through callbacks.
 */
package com.webank.domain.core.downloaddocuments

import com.webank.core.model.DocumentType
import com.webank.core.model.Error
import com.webank.core.model.Result
import javax.inject.Inject

class DownloadDocumentsManager @Inject constructor(
    val downloadTaxResidenceContractUseCase: DownloadTaxResidenceContractDocumentUseCase
) {
    /**
     * onStart runs before the request. Then exactly one of onSuccess, with the document content,
     * or onError runs, depending on the Result.
     */
    suspend fun downloadDocumentData(
        documentType: DocumentType,
        onStart: () -> Unit,
        onSuccess: (String) -> Unit,
        onError: (error: Error) -> Unit,
    ) {
        onStart()
        // The repository is given the enum constant's name as the document identifier.
        when (val result = downloadTaxResidenceContractUseCase.documentRepository
            .downloadDocument(documentType.name)) {
            is Result.Success -> {
                onSuccess(result.data.content)
            }
            is Result.Failure -> {
                onError(result.error)
            }
        }
    }
}
