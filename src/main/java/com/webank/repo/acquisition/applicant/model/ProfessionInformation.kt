/*
 * Immutable value of employment status, activity sector and job title; each field defaults to
 * null, so a partial profile can be built.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep
import com.webank.repo.acquisition.applicant.enums.ActivitySector
import com.webank.repo.acquisition.applicant.enums.EmploymentStatus

@Keep
data class ProfessionInformation(
    val employmentStatus: EmploymentStatus? = null,
    val activitySector: ActivitySector? = null,
    val jobTitle: String? = null
)
