/*
 * Describes the applicant's work as employment status, activity sector and free-text job title,
 * each optional.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.webank.data.applicant.model.enums.ActivitySectorDto
import com.webank.data.applicant.model.enums.EmploymentStatusDto

@Keep
data class ProfessionInformationDto(
    val employmentStatus: EmploymentStatusDto? = null,
    val activitySector: ActivitySectorDto? = null,
    val jobTitle: String? = null,
)
