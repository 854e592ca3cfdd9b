/*
 * Fetches the applicant through the remote repository and maps the response to the Applicant
 * model, with ApiRequestManager running the call under the "GET_APPLICANT" tag.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.data.core.ApiRequestManager
import com.webank.domain.core.ApiRequestBaseUseCase
import com.webank.repo.acquisition.applicant.model.Applicant
import com.webank.repo.acquisition.applicant.toApplicant
import com.webank.utils.model.Result
import javax.inject.Inject

class GetApplicantUseCase @Inject
constructor(
    private val apiRequestManager: ApiRequestManager,
    applicantRemoteRepository: ApplicantRemoteRepository,
) : ApiRequestBaseUseCase() {
    // The field is typed as the ApplicantRepository interface but holds the injected remote
    // implementation.
    private val applicantRepository: ApplicantRepository = applicantRemoteRepository

    // Passes the fetch lambda and the toApplicant mapper to executeCallAndMap, which returns the
    // Result.
    suspend fun execute(): Result<Applicant> =
        apiRequestManager.executeCallAndMap("GET_APPLICANT", { applicantRepository.getApplicant() }, { response -> response.toApplicant() })
}
