/*
 * Fetches the public CGU document from the applicant repository, writes its base64 content into
 * the file cache and returns the location that the cache reports. A repository failure is passed
 * on with its own error. A failed save becomes a new Error. Callers only ever see
 * com.webank.core.model.Result.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.data.applicant.model.DocumentType
import com.webank.data.core.CacheFileRepositoryImpl
import com.webank.data.core.FileRepository
import java.net.URI
import javax.inject.Inject

class GetApplicantCGUDocumentUseCase @Inject constructor(
    applicantRemoteRepository: ApplicantRemoteRepository,
    cacheFileRepositoryImpl: CacheFileRepositoryImpl
) {
    /**
     * The injected implementations are held through their interfaces, so only ApplicantRepository
     * and FileRepository methods are used here.
     */
    private val applicantRepository: ApplicantRepository = applicantRemoteRepository
    private val fileRepository: FileRepository = cacheFileRepositoryImpl

    /**
     * Fetches the CGU document and saves it to the cache.
     * @return [Result] with the CGU document path as [Result.Success] or [Error] while saving.
     */
    suspend fun getCguDocument(): Result<URI> {
        // The repository answers with com.webank.utils.model.Result, and each branch below maps it
        // to the core Result type.
        return when (val documents = applicantRepository.getPublicDocument(
            "CGU_DOCUMENTS",
            DocumentType.CGU_DOCUMENT
        )) {
            is com.webank.utils.model.Result.Failure -> Result.Failure(documents.error)
            is com.webank.utils.model.Result.Success -> {
                val fileName = "CGU_DOCUMENT"
                val urlDocumentCguFile =
                    documents.data.content.let {
                        fileRepository.saveBase64ToCache(
                            fileName,
                            it
                        )
                    }
                // A null from saveBase64ToCache is the only sign of a failed save.
                if (urlDocumentCguFile == null) {
                    Result.Failure(Error("Error while saving file to cache."))
                } else {
                    Result.Success(urlDocumentCguFile)
                }
            }
        }
    }

    companion object

}
