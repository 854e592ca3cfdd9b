/*
 * Pairs a required non-biometric status with an optional alternative phone number that defaults to
 * null when omitted.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.webank.data.applicant.model.enums.NonBiometricStatusDto

@Keep
data class CreateApplicantAltIdentDto(
    val status: NonBiometricStatusDto,
    val mobilePhoneNumber: MobilePhoneNumberAltDto? = null
)
