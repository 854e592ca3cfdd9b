/*
 * Fetches a mock applicant for the locally stored user by sending that user's UUID through the API
 * request manager and converting the response into the domain Applicant.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.core.model.Result
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.data.core.ApiRequestManager
import com.webank.domain.core.ApiRequestBaseUseCase
import com.webank.domain.core.toDomainResult
import com.webank.domain.user.LocalUserRepository
import com.webank.repo.acquisition.applicant.model.Applicant
import com.webank.repo.acquisition.applicant.toApplicant
import javax.inject.Inject

class MockApplicantUseCase @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val localUserRepository: LocalUserRepository,
    applicantRemoteRepository: ApplicantRemoteRepository
): ApiRequestBaseUseCase() {
    private val applicantRepository: ApplicantRepository = applicantRemoteRepository

    suspend fun fetchMockApplicant(): Result<Applicant> {
        // When no user UUID is stored, this returns a Failure with userIdMissingError before any
        // remote call is made.
        val token = localUserRepository.getUserUuid()
            ?: return Result.Failure(userIdMissingError)

        val executionResult = apiRequestManager.executeCallAndMap(
            "MOCK_APPLICANT",
            call = {
                applicantRepository.mockApplicant(token)
            },
            transform = {
                it
            }
        )

        return executionResult.toDomainResult {
            it.toApplicant()
        }
    }
}
