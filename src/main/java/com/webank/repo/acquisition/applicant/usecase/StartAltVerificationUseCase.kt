/*
 * Starts an alternative identification session through the applicant repository and maps the
 * response to an ESigningSession. It has the same shape as the OTP request.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.core.model.Result
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.domain.core.offer.ESigningSession
import com.webank.domain.core.offer.toESigningSession
import com.webank.domain.core.toDomainResult
import javax.inject.Inject

class StartAltVerificationUseCase @Inject constructor(
    applicantRemoteRepository: ApplicantRemoteRepository
) {
    private val applicantRepository: ApplicantRepository = applicantRemoteRepository

    suspend fun startAltVerificationSession(): Result<ESigningSession> {
        // No token or id is passed here, unlike the mock applicant fetch, which reads a token
        // first.
        return applicantRepository.startAlternativeIdentification()
            .toDomainResult {
                it.toESigningSession()
            }
    }
}
