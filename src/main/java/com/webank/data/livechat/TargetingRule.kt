/*
 * A single rule that pairs a list of integer days with a list of timeslots.
 */
package com.webank.data.livechat

import androidx.annotation.Keep

@Keep
data class TargetingRule(
    val days: List<Int>,
    val timeslots: List<Timeslot>
)
