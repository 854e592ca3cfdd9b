/*
 * Fetches the applicant summary from the remote repository and turns the data-layer result into a
 * domain ApplicantSummary. A failure passes through with its error unchanged. The conversion runs
 * only on success. Time strings become offset date-times, with submission and last-update times
 * left null when absent.
 */
package com.webank.domain.core

import com.webank.core.model.Result
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.domain.core.model.ApplicantSummary
import com.webank.domain.core.model.ApplicationStatus
import com.webank.domain.core.model.toApplicationStatus
import com.webank.domain.core.model.MobilePhoneNumber
import com.webank.utils.extensions.parseOffsetDateTime

import javax.inject.Inject

class GetApplicantSummaryUseCase @Inject constructor(

    repository: ApplicantRemoteRepository

) : BaseUseCase() {

    /**
     * Injected as the concrete remote repository but held only through the ApplicantRepository
     * type.
     */
    private val repository: ApplicantRepository = repository

    suspend fun execute(): Result<ApplicantSummary> {

        return repository.getApplicantSummary().convertResult { dto ->

            ApplicantSummary(
                id = dto.id,
                email = dto.email,
                status = dto.status.toApplicationStatus(),
                firstName = dto.firstName,
                lastName = dto.lastName,
                creationTime = dto.creationTime.parseOffsetDateTime(),
                submissionTime = dto.submissionTime?.parseOffsetDateTime(),
                lastUpdateTime = dto.lastUpdateTime?.parseOffsetDateTime(),
                paymentReference = dto.paymentReference,
                mobilePhoneNumber = dto.mobilePhoneNumber?.run {
                    // Built only when the DTO carries a phone number; otherwise the summary's
                    // number stays null.
                    MobilePhoneNumber(
                        countryCode = countryCode,
                        number = number,
                        countryDialingCode = countryDialingCode
                    )
                },
                biometricsConsent = dto.biometricsConsent
            )
        }
    }
}
