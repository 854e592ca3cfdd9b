/*
 * Sends a partial update of the applicant: the domain request is mapped to a patch DTO and sent
 * through the repository inside the request manager, and the response is mapped back to an
 * Applicant wrapped in Result.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.data.core.ApiRequestManager
import com.webank.domain.core.ApiRequestBaseUseCase
import com.webank.repo.acquisition.applicant.model.Applicant
import com.webank.repo.acquisition.applicant.model.UpdateApplicantRequest
import com.webank.repo.acquisition.applicant.toApplicant
import com.webank.repo.acquisition.applicant.toPatchApplicantRequestDto
import com.webank.utils.model.Result
import javax.inject.Inject

class UpdateApplicantUseCase @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    applicantRepository: ApplicantRemoteRepository,
) : ApiRequestBaseUseCase() {

    /**
     * Typed as the interface, so calls go through ApplicantRepository while the injected remote
     * implementation supplies them.
     */
    private val applicantRepository: ApplicantRepository = applicantRepository

    suspend fun execute(updateApplicantRequest: UpdateApplicantRequest): Result<Applicant> {
        // The string names this request for the request manager, and the transform lambda turns
        // its response into an Applicant.
        return apiRequestManager.executeCallAndMap(
            requestName = "PATCH_APPLICANT",
            call = {
                applicantRepository.updateApplicant(updateApplicantRequest.toPatchApplicantRequestDto())
            },
            transform = { response ->
                response.toApplicant()
            },
        )
    }
}
