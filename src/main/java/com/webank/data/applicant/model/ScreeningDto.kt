/*
 * Carries one screening's type, status and last update time as a string; reasonOfRejection
 * defaults to null when omitted.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.webank.data.applicant.model.enums.ScreeningStatusDto
import com.webank.data.applicant.model.enums.ScreeningTypeDto

@Keep
data class ScreeningDto(
    val lastUpdateTime: String,
    val reasonOfRejection: String? = null,
    val status: ScreeningStatusDto,
    val type: ScreeningTypeDto
)
