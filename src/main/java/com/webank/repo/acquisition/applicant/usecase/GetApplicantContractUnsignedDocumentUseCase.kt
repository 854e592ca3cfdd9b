/*
 * Fetches the unsigned contract and writes its base64 content to the cache. Once the save
 * succeeds, it returns that same content string rather than the location of the cached file. A
 * fetch failure and a failed save both end in one Result.Failure with a fixed message, so the
 * repository's own error is dropped.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.core.model.Error
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.data.core.CacheFileRepositoryImpl
import com.webank.data.core.FileRepository
import com.webank.utils.model.Result
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetApplicantContractUnsignedDocumentUseCase @Inject constructor(
    applicantRemoteRepository: ApplicantRemoteRepository,
    cacheFileRepositoryImpl: CacheFileRepositoryImpl
) {
    private val applicantRepository: ApplicantRepository = applicantRemoteRepository
    private val fileRepository: FileRepository = cacheFileRepositoryImpl

    /**
     * Fetches the unsigned contract and saves it to the cache.
     * @return [Result] with the contract content as [Result.Success] or [Error] when it could not be fetched or saved.
     */
    suspend fun getContractUnsignedDocument(): Result<String> = coroutineScope {
        // The async block is awaited at once, so the call still suspends until both fetch and save
        // have finished. A null from the block means either step failed.
        val contractUri = async {
            when (val contract = applicantRepository.getUnsignedDocuments()) {
                is Result.Failure -> null
                is Result.Success -> {
                    val fileName = "contract_unsigned"
                    val savedFile = contract.data.content.let {
                        fileRepository.saveBase64ToCache(
                            fileName,
                            it
                        )
                    }
                    // The saved value is only checked for null; the result carries the content
                    // from the response.
                    if (savedFile != null) contract.data.content else null
                }
            }
        }.await()?: return@coroutineScope Result.Failure(
            Error("Error while getting contract file to cache.")
        )
        Result.Success(contractUri)
    }

}
