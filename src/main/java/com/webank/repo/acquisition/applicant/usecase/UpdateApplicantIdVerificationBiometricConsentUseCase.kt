/*
 * Patches the applicant only when biometric consent is present and maps the returned DTO to an
 * Applicant with the same call key as the other update use cases. Without consent it returns
 * valueMissingError and does not call the repository.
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

class UpdateApplicantIdVerificationBiometricConsentUseCase @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val applicantRepository: ApplicantRemoteRepository,
) : ApiRequestBaseUseCase() {

    suspend fun execute(request: UpdateApplicantRequest): Result<Applicant> {
        with(request) {
            // Only biometricConsent is required; every other field goes through
            // toPatchApplicantRequestDto exactly as the caller set it.
            if (biometricConsent != null) {
                return apiRequestManager.executeCallAndMap(
                    "PATCH_APPLICANT",
                    { applicantRepository.updateApplicant(this.toPatchApplicantRequestDto()) },
                    { dto -> dto.toApplicant() },
                )
            }
            // Reached only when biometricConsent is null, so no PATCH is sent.
            return Result.Failure(valueMissingError)
        }
    }
}
