package com.webank.domain.core.mapper

/**
 * A list of TimelineEvent entries plus a hasNext flag telling whether more follow.
 */
data class TimelineEvents(
    val timelineEvents: List<TimelineEvent>,
    val hasNext: Boolean
)
