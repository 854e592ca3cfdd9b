/*
 * Contract for loading the next page of timeline events, with a filter and a flag that restarts
 * paging.
 */
package com.webank.repo.account.timelineevents

import com.webank.core.model.Result
import com.webank.domain.core.mapper.TimelineEvents

interface GetTimeLineEvent {
    suspend fun fetchTimelineEvents(ownerId: String, filter: String, reset: Boolean): Result<TimelineEvents>
}
