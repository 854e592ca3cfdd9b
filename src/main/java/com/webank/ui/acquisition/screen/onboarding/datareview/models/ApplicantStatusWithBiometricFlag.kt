/*
 * Pairs an optional applicant status with a biometric journey flag, defaulting to null and false.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.models

internal data class ApplicantStatusWithBiometricFlag(
    val applicantStatus: DataReviewApplicantStatus? = null,
    val isBiometricJourney: Boolean = false,
)
