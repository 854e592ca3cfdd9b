/*
 * Immutable applicant record holding identity, contact details, application status and timestamps.
 */
package com.webank.domain.core.model

import androidx.annotation.Keep
import org.threeten.bp.OffsetDateTime

@Keep
data class ApplicantSummary(
    val id: String,
    val email: String,
    val status: ApplicationStatus,
    val firstName: String? = null,
    val lastName: String? = null,
    val creationTime: OffsetDateTime,
    val submissionTime: OffsetDateTime? = null,
    val lastUpdateTime: OffsetDateTime? = null,
    val paymentReference: String?,
    val mobilePhoneNumber: MobilePhoneNumber? = null,
    val biometricsConsent: Boolean? = null,
)
