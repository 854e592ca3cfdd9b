/*
 * Patches the applicant with the request converted as it stands, with no field checks. The
 * returned DTO is mapped to an Applicant through executeCallAndMap under the same
 * "PATCH_APPLICANT" key.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.core.ApiRequestManager
import com.webank.domain.core.ApiRequestBaseUseCase
import com.webank.repo.acquisition.applicant.model.Applicant
import com.webank.repo.acquisition.applicant.model.UpdateApplicantRequest
import com.webank.repo.acquisition.applicant.toApplicant
import com.webank.repo.acquisition.applicant.toPatchApplicantRequestDto
import com.webank.utils.model.Result
import javax.inject.Inject

class UpdateApplicantIdVerificationDataUseCase @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val applicantRepository: ApplicantRemoteRepository,
) : ApiRequestBaseUseCase() {

    /**
     * Unlike the sibling update use cases, valueMissingError is never returned here, and null
     * fields reach toPatchApplicantRequestDto unchanged.
     */
    suspend fun execute(request: UpdateApplicantRequest): Result<Applicant> =
        apiRequestManager.executeCallAndMap(
            "PATCH_APPLICANT",
            { applicantRepository.updateApplicant(request.toPatchApplicantRequestDto()) },
            { dto -> dto.toApplicant() },
        )
}
