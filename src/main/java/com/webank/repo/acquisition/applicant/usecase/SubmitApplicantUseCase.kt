/*
 * Submits the applicant's withdrawal-waiver choice and returns the resulting Applicant. The call
 * runs through ApiRequestManager under the "SUBMIT_APPLICANT" name, and the mapping to Applicant
 * happens inside its transform.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.data.applicant.model.ApplicationAcceptedDto
import com.webank.data.core.ApiRequestManager
import com.webank.domain.core.BaseUseCase
import com.webank.repo.acquisition.applicant.model.Applicant
import com.webank.repo.acquisition.applicant.toApplicant
import com.webank.utils.model.Result
import javax.inject.Inject

class SubmitApplicantUseCase @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    applicantRemoteRepository: ApplicantRemoteRepository
) : BaseUseCase() {

    private val applicantRepository: ApplicantRepository = applicantRemoteRepository
    suspend fun submitApplicant(isAccepted: Boolean): Result<Applicant> {
        // The result of executeCallAndMap is returned as it is, as a utils.model.Result, and no
        // token is checked first.
        return apiRequestManager.executeCallAndMap(
            requestName = "SUBMIT_APPLICANT",
            call = {
                applicantRepository.submitApplication(
                    ApplicationAcceptedDto(
                        waiveWithdrawal = isAccepted
                    )
                )
            },
            transform = {
                it.toApplicant()
            }
        )
    }

    companion object
}
