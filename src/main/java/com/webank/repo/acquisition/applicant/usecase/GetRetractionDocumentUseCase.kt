/*
 * Fetches the public retraction document, writes its content to the cache file store, and returns
 * that content as a string. The repository answers with the utils Result type, which is translated
 * into the core Result that this method returns. A null from the cache save becomes a Failure
 * carrying a fixed message.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.data.applicant.model.DocumentType
import com.webank.data.core.CacheFileRepositoryImpl
import com.webank.data.core.FileRepository
import javax.inject.Inject

class GetRetractionDocumentUseCase @Inject constructor(
    applicantRemoteRepository: ApplicantRemoteRepository,
    cacheFileRepository: CacheFileRepositoryImpl
) {
    private val applicantRepository: ApplicantRepository = applicantRemoteRepository
    private val fileRepository: FileRepository = cacheFileRepository

    suspend fun execute(): Result<String> {
        // Failure passes the repository's error through unchanged under the core Result type.
        return when (val retractionDocumentResult = applicantRepository.getPublicDocument(
            RETRACTION_ID,
            DocumentType.RETRACTION_DOCUMENT
        )) {
            is com.webank.utils.model.Result.Failure -> Result.Failure(retractionDocumentResult.error)
            is com.webank.utils.model.Result.Success -> {
                retractionDocumentResult.data.content.let {
                    // A null return from saveBase64ToCache leaves execute early with
                    // ERROR_SAVING_FILE, so no content is returned for an unsaved file.
                    fileRepository.saveBase64ToCache(RETRACTION_ID, it)
                        ?: return Result.Failure(Error(ERROR_SAVING_FILE))
                    // Returns the fetched content itself, not the value returned by the cache
                    // save.
                    return Result.Success(retractionDocumentResult.data.content)
                }
            }
        }
    }

    companion object{
        /**
         * The same value serves as the document id in the request and as the cache file key.
         */
        private const val RETRACTION_ID = "RETRACTION_DOCUMENT"
        private const val ERROR_SAVING_FILE = "Error while saving file to cache."
    }
}
