/*
 * Fetches the public pricing document and writes its base64 content to the cache under a name
 * built from the service type. It returns the location the cache reports. Repository failures keep
 * their error, while a null from the save becomes a new Error. Both outcomes are mapped from
 * com.webank.utils.model.Result to com.webank.core.model.Result.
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

class GetApplicantOfferRatesDocumentUseCase @Inject constructor(
    applicantRemoteRepository: ApplicantRemoteRepository,
    cacheFileRepositoryImpl: CacheFileRepositoryImpl
) {
    private val applicantRepository: ApplicantRepository = applicantRemoteRepository
    private val fileRepository: FileRepository = cacheFileRepositoryImpl

    /**
     * Fetches the offer rates document and saves it to the cache.
     * @param serviceType [String] used in the name of the cached file.
     * @return [Result] with the OfferRateDocument path as [Result.Success] or [Error] while saving.
     */
    suspend fun getOfferRatesDocument(serviceType: String): Result<URI> {
        // The key and document type are fixed; serviceType affects only the cached file name, not
        // which document is fetched.
        return when (val documents = applicantRepository.getPublicDocument(
            "SERVICE_NAME_OFFER_RATES_DOCUMENTS",
            DocumentType.PRICING_DOCUMENT
        )) {
            is com.webank.utils.model.Result.Failure -> Result.Failure(documents.error)
            is com.webank.utils.model.Result.Success -> {
                // The service type is put into the name as is, so "LOAN" gives "Tarifs-LOAN" and
                // an empty string gives "Tarifs-".
                val fileName = "Tarifs-${serviceType}"
                val urlDocumentOfferRate =
                    documents.data.content.let {
                        fileRepository.saveBase64ToCache(
                            fileName,
                            it
                        )
                    }
                if (urlDocumentOfferRate == null) {
                    Result.Failure(Error("Error while saving file to cache."))
                } else {
                    Result.Success(urlDocumentOfferRate)
                }
            }
        }
    }

    companion object

}
