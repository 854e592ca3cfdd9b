/*
 * Requests an alternative identification for a phone number and rebuilds the answer as an
 * ApplicantAltIdent. The repository call comes first. mapResult then converts the status enum by
 * its name and copies the optional phone number field by field into MobilePhoneNumberAlt.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.core.model.Result
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.repo.acquisition.applicant.enums.NonBiometricStatus
import com.webank.repo.acquisition.applicant.model.ApplicantAltIdent
import com.webank.repo.acquisition.applicant.model.MobilePhoneNumberAlt
import javax.inject.Inject

class CreateApplicantAltIdentUseCase @Inject constructor(
    applicantRemoteRepository: ApplicantRemoteRepository
): BaseUseCase() {

    private val applicantRepository: ApplicantRepository = applicantRemoteRepository

    suspend fun execute(phoneNumber: String): Result<ApplicantAltIdent> {

        val applicantAltIdentDto = applicantRepository.createAlternativeIdentification(phoneNumber)
        // NonBiometricStatus.valueOf throws IllegalArgumentException when the incoming status name
        // has no matching constant, so both enums must keep the same constant names.
        return applicantAltIdentDto.mapResult {
            ApplicantAltIdent(
                status = NonBiometricStatus.valueOf(it.status.name),
                mobilePhoneNumber = it.mobilePhoneNumber?.let {
                  // Built only when the incoming phone number is non-null, otherwise
                  // mobilePhoneNumber stays null. This inner it shadows the outer one and refers
                  // to the phone number.
                  MobilePhoneNumberAlt(countryCode = it.countryCode,
                      number = it.number,
                      countryDialingCode = it.countryDialingCode)
                }
            )
        }

    }

}
