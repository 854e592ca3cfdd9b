/*
 * Immutable screening record where type, status and update time are required and only the
 * rejection reason defaults to null.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep
import com.webank.repo.acquisition.applicant.enums.ScreeningStatus
import com.webank.repo.acquisition.applicant.enums.ScreeningType
import org.threeten.bp.OffsetDateTime

@Keep
data class Screening(
    val lastUpdateTime: OffsetDateTime,
    val reasonOfRejection: String? = null,
    val status: ScreeningStatus,
    val type: ScreeningType,
)
