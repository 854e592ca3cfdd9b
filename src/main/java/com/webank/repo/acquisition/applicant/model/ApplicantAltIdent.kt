/*
 * Pairs a non-biometric status with an optional alternative mobile phone number, which defaults to
 * null.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep

import com.webank.repo.acquisition.applicant.enums.NonBiometricStatus

@Keep
data class ApplicantAltIdent(
    val status: NonBiometricStatus,
    val mobilePhoneNumber: MobilePhoneNumberAlt? = null
)
