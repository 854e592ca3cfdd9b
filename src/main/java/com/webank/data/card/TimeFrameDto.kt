/*
 * Describes a span of time as a unit string plus an integer count.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class TimeFrameDto(
    val timeUnit: String,
    val value: Int
)
