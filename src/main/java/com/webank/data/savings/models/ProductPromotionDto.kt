/*
 * Holds one promotion with its type, boosted rate, assignment period, remuneration duration and
 * threshold amount, the last three as numbers.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class ProductPromotionDto(
    val id: String,
    val type: String,
    val boostedRate: Double,
    val assignmentPeriod: AssignmentPeriodDto,
    val remunerationDuration: Int,
    val thresholdAmount: Double
)
