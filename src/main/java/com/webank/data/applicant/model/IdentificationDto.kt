/*
 * Records one identification by id and start time; update time and result may be missing.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class IdentificationDto(
    val identId: String,
    val startTime: String,
    val lastUpdateTime: String? = null,
    val result: IdentificationResultDto? = null
)
