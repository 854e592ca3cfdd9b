/*
 * Turns the repository's unsigned-document lookup into a single success-or-failure result and
 * writes the content to the cache file store along the way. The remote call and the cache write
 * run in one async child of a coroutineScope that is awaited at once, so the caller still suspends
 * until both have finished. A repository failure and a null from the cache save both end in the
 * same generic failure.
 */
package com.webank.repo.account.changeoffer

import com.webank.core.model.Error
import com.webank.data.account.changeoffer.ChangeOfferRemoteRepository
import com.webank.data.account.changeoffer.ChangeOfferRepository
import com.webank.data.applicant.model.ContractDto
import com.webank.data.core.CacheFileRepositoryImpl
import com.webank.data.core.FileRepository
import com.webank.utils.model.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

/**
 * Fetches the new offer's unsigned contract, caches it under "contract_unsigned" and returns its
 * base64 content as the success value.
 */
class GetCustomerNewContractUnsignedDocumentUriUseCase @Inject constructor(
    changeOfferRemoteRepository: ChangeOfferRemoteRepository,
    cacheFileRepository: CacheFileRepositoryImpl
) {
    /**
     * Held as the interface types, so only ChangeOfferRepository and FileRepository methods are
     * reached from here.
     */
    private val changeOfferRepository: ChangeOfferRepository = changeOfferRemoteRepository
    private val fileRepository: FileRepository = cacheFileRepository

    suspend fun execute(newOffer: String): Result<String> {
        return coroutineScope {
            val contractJob = async {
                // A repository Failure carries none of its detail forward; it becomes null and is
                // reported with the same message as a failed cache write.
                when (val result = changeOfferRepository.getUnsignedDocuments(newOffer)) {
                    is Result.Failure -> null
                    is Result.Success -> {
                        val contractDto: ContractDto = result.data
                        // The content is only handed back once it has been written to the cache
                        if (fileRepository.saveBase64ToCache("contract_unsigned", contractDto.content) != null) {
                            contractDto.content
                        } else {
                            null
                        }
                    }
                }
            }
            // Nothing else runs between launching and awaiting, so this suspends exactly as a
            // direct call would.
            val contract = contractJob.await()
            if (contract == null) {
                Result.Failure(Error("Error while getting contract file to cache."))
            } else {
                Result.Success(contract)
            }
        }
    }

    companion object
}
