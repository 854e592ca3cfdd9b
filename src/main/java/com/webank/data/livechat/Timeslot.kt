/*
 * One timeslot with an id, start time and end time, all stored as strings.
 */
package com.webank.data.livechat

import androidx.annotation.Keep

@Keep
data class Timeslot(
    val id: String,
    val startTime: String,
    val endTime: String,
)
