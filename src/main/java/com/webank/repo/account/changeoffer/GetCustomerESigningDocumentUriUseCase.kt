package com.webank.repo.account.changeoffer

import com.webank.core.model.Error
import com.webank.data.account.changeoffer.ChangeOfferRemoteRepository
import com.webank.data.account.changeoffer.ChangeOfferRepository
import com.webank.data.core.CacheFileRepositoryImpl
import com.webank.data.core.FileRepository
import com.webank.utils.model.Result
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * This use case is responsible to return a document given an unique name.
 * It's necessary create a cache file with the document data stored on backend.
 *
 * @property changeOfferRemoteRepository the remote repo that invokes a service to fetch the document.
 * @property fileRepository the file repo responsible to create the new cached file.
 */
class GetCustomerESigningDocumentUriUseCase @Inject constructor(
    changeOfferRemoteRepository: ChangeOfferRemoteRepository,
    fileRepository: CacheFileRepositoryImpl
) {

    private val changeOfferRepository: ChangeOfferRepository = changeOfferRemoteRepository
    private val fileRepository: FileRepository = fileRepository

    /**
     * Get the contract document from BE and store it in a cached temporary file.
     *
     * @param contractId identifier used to fetch the eSigning documents
     * @return the document content once it was written to the cache.
     */
    suspend operator fun invoke(contractId: String) = getESigningDocumentUri(contractId)

    suspend fun getESigningDocumentUri(contractId: String): Result<String> = coroutineScope {
        // Both a failed fetch and a failed cache write become null here, so the caller cannot tell
        // them apart.
        val documentUri = async {
            when (val contractDocuments = changeOfferRepository.getESigningDocuments(contractId)) {
                is Result.Failure -> null
                is Result.Success -> {
                    // The save result only gates the outcome: if saving returns null the whole
                    // value is null, otherwise the Base64 content itself is passed on.
                    fileRepository.saveBase64ToCache(
                        "esigning_unsigned",
                        contractDocuments.data.content
                    )
                        ?.let { contractDocuments.data.content }
                }
            }
        }
        documentUri.await()?.let { uri ->
            // return the document content once it was cached.
            Result.Success(uri)
        } ?: kotlin.run {
            // Any upstream error detail is dropped; this single message covers every failure.
            Result.Failure(Error("Error while getting contract file to cache."))
        }
    }

    companion object
}
