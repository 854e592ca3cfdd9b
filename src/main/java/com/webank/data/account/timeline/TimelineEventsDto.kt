/*
 * Holds one page of timeline events together with its paging information.
 */
package com.webank.data.account.timeline

import androidx.annotation.Keep

@Keep
data class TimelineEventsDto(
        val timelineEvents: List<TimelineEventDto>,
        val page: PageDto
)
