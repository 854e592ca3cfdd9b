/*
 * Reads the applicant summary after a proof-of-residence upload and reports the application
 * status. The uploaded file id is saved only once the status has moved past
 * PENDING_PROOF_OF_RESIDENCE.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.core.model.Error
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.data.applicant.model.enums.ApplicationStatusDto
import com.webank.data.store.DocumentUploadedIdRepository
import com.webank.domain.core.model.ApplicationStatus
import com.webank.domain.core.model.toApplicationStatus
import com.webank.utils.model.Result
import javax.inject.Inject

class ProofOfResidenceUseCase @Inject constructor(
    applicantRemoteRepository: ApplicantRemoteRepository,
    private val documentUploadedIdRepository: DocumentUploadedIdRepository
) {
    private val applicantRepository: ApplicantRepository = applicantRemoteRepository

    suspend fun fetchApplicationStatus(uploadedFileId: String): Result<ApplicationStatus> {
        return when (val res = applicantRepository.getApplicantSummary()) {
            is Result.Failure -> {
                // A repository failure is passed on with its own error, and the uploaded id is not
                // saved.
                Result.Failure(error = res.error)
            }
            is Result.Success -> {
                // Any status other than PENDING_PROOF_OF_RESIDENCE counts as success. A summary
                // still at PENDING_PROOF_OF_RESIDENCE yields Failure(Error()) and leaves
                // uploadedDocumentId unchanged.
                if (res.data.status != ApplicationStatusDto.PENDING_PROOF_OF_RESIDENCE) {
                    // The id is written before Success is returned, so it is already stored when
                    // the caller receives the status.
                    documentUploadedIdRepository.uploadedDocumentId = uploadedFileId
                    Result.Success(res.data.status.toApplicationStatus())
                } else {
                    Result.Failure(Error())
                }
            }
        }
    }
}
