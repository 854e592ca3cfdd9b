/*
 * Checks a one-time code with the applicant repository and, through convertResult, maps the
 * returned payload into an ESigningSession inside the Result wrapper.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.core.model.Result
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.domain.core.convertResult
import com.webank.domain.core.offer.ESigningSession
import com.webank.domain.core.offer.toESigningSession
import javax.inject.Inject

class ValidateOTPCodeUseCase @Inject constructor(
    applicantRepository: ApplicantRemoteRepository,
) {
    /**
     * Stored as the interface type, while the remote implementation comes from injection.
     */
    private val applicantRepository: ApplicantRepository = applicantRepository

    suspend fun execute(otp: String): Result<ESigningSession> {
        return applicantRepository.validateOTP(otp = otp).convertResult {
            it.toESigningSession()
        }
    }
}
