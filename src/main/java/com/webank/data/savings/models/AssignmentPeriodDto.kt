/*
 * Pairs a start date and an end date, both kept as plain strings without parsing.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class AssignmentPeriodDto(
    val startDate: String,
    val endDate: String
)
