/*
 * Immutable applicant summary of identity, contact, status and timestamp fields, with the
 * timestamps kept as unparsed strings.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.webank.data.applicant.model.enums.ApplicationStatusDto

/**
 * paymentReference may be null but has no default, so every caller must pass it.
 */
@Keep
data class ApplicantSummaryDto(
    val id: String,
    val email: String,
    val status: ApplicationStatusDto,
    val firstName: String? = null,
    val lastName: String,
    val creationTime: String,
    val submissionTime: String? = null,
    val lastUpdateTime: String? = null,
    val paymentReference: String?,
    val mobilePhoneNumber: MobilePhoneNumberDto? = null,
    val biometricsConsent: Boolean? = null,
)
