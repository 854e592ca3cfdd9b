/*
 * Holds one promotion with rate, duration and threshold kept as strings rather than numbers; only
 * type may be null.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class PromotionDto(
    val id: String,
    val type: String?,
    val boostedRate: String,
    val assignmentPeriod: AssignmentPeriodDto,
    val remunerationDuration: String,
    val thresholdAmount: String
)
