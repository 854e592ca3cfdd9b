/*
 * Uploads residence-proof bytes under a document name through the remote applicant repository and
 * reduces a successful response to its documentId.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.utils.model.Result
import javax.inject.Inject

class GetUploadedDocumentIdUseCase @Inject
constructor(
    applicantRemoteRepository: ApplicantRemoteRepository
) {
    private val applicantRepository: ApplicantRepository = applicantRemoteRepository

    suspend fun execute(byteArray: ByteArray, documentName: String): Result<String> {
        val result = applicantRepository.uploadResidenceProof(byteArray, documentName)
        // A Failure is rewrapped with the same error because the result type changes to String,
        // and Success keeps only data.documentId.
        return when (result) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> Result.Success(result.data.documentId)
        }
    }
}
