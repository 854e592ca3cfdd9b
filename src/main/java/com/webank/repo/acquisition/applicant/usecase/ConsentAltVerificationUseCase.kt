/*
 * Asks the applicant repository to consent to alternative identification and turns the session
 * data it returns into an ESigningSession, with one repository call and one mapping.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.core.model.Result
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.domain.core.mapResult
import com.webank.domain.core.offer.ESigningSession
import com.webank.domain.core.offer.toESigningSession
import javax.inject.Inject

class ConsentAltVerificationUseCase @Inject constructor(
    applicantRemoteRepository: ApplicantRemoteRepository
) {
    /**
     * Typed as ApplicantRepository, so only that interface's methods are reachable here.
     */
    private val applicantRepository: ApplicantRepository = applicantRemoteRepository

    suspend fun execute(): Result<ESigningSession> {

        val eSigningSessionDto = applicantRepository.consentAlternativeIdentification()
        // The conversion runs inside mapResult, so the caller gets a Result, not the bare session.
        return eSigningSessionDto.mapResult { it.toESigningSession() }

    }

}
