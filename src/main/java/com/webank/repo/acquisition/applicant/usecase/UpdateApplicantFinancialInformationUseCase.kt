/*
 * Patches the applicant's financial and personal details only when every required field of the
 * request is set, then maps the returned DTO to an Applicant. If any field is missing, it returns
 * valueMissingError from ApiRequestBaseUseCase and makes no remote call.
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

class UpdateApplicantFinancialInformationUseCase @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val applicantRepository: ApplicantRemoteRepository,
) : ApiRequestBaseUseCase() {

    suspend fun execute(request: UpdateApplicantRequest): Result<Applicant> {
        with(request) {
            // Smart casts let the later plain accesses compile: once
            // professionInformation?.employmentStatus is non-null, professionInformation itself is
            // non-null. The && chain stops at the first null, so a request with everything set
            // except jobTitle fails as a whole.
            if (professionInformation?.employmentStatus != null &&
                professionInformation.jobTitle != null &&
                revenueAndAssets?.isRealEstateOwner != null &&
                revenueAndAssets.annualNetRevenue != null &&
                revenueAndAssets.financialAssets != null &&
                nationalities?.isUsCitizen != null &&
                nationalities.nationality != null &&
                nationalities.otherNationalities != null &&
                addressInfo != null
            ) {
                // executeCallAndMap runs the first lambda as the call under the "PATCH_APPLICANT"
                // key and maps its DTO with the second. The whole request is converted, not only
                // the checked fields.
                return apiRequestManager.executeCallAndMap(
                    "PATCH_APPLICANT",
                    { applicantRepository.updateApplicant(this.toPatchApplicantRequestDto()) },
                    { dto -> dto.toApplicant() },
                )
            }
            return Result.Failure(valueMissingError)
        }
    }
}
