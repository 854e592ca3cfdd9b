/*
 * Pages through savings timeline events for the given owner and keeps the cursor from each mapped
 * response, so the next call continues where the last one stopped. fetchTimelineEvents clears the
 * cursor on reset and delegates to fetchTimelineEventsPage. That method queries the repository and
 * converts each DTO to a domain event, keeping the page's hasNext flag.
 */
package com.webank.repo.account.timelineevents

import com.webank.core.model.Result
import com.webank.data.account.timeline.TimelineEventsRepository
import com.webank.data.di.RepositoryModule
import com.webank.data.savings.TimelineEventsSavingsRemoteRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.converters.toTimelineEvent
import com.webank.domain.core.mapper.TimelineEvents
import javax.inject.Inject

class RetrieveSavingsTimelineEventsUseCase @Inject constructor(
    @RepositoryModule.SavingsTimeLine repository: TimelineEventsSavingsRemoteRepository
) : GetTimeLineEvent, BaseUseCase() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val repository: TimelineEventsRepository = repository

    /**
     * Null means starting from the first page; every call on this instance shares it.
     */
    private var nextCursor: String? = null

    override suspend fun fetchTimelineEvents(ownerId: String, filter: String, reset: Boolean): Result<TimelineEvents> {
        if (reset) {
            nextCursor = null
        }
        return fetchTimelineEventsPage(ownerId, nextCursor, filter)
    }

    /**
     * Callers may pass any cursor here, but the result still overwrites the shared one.
     */
    suspend fun fetchTimelineEventsPage(ownerId: String, cursor: String?, filter: String): Result<TimelineEvents> {
        val timelineEventsDataResult = repository.retrieveTimelineEvents(ownerId, cursor, filter)

        return timelineEventsDataResult.mapResult { response ->
            nextCursor = response.page.cursor
            TimelineEvents(response.timelineEvents.map { dto -> dto.toTimelineEvent() }, response.page.hasNext)
        }

    }

}
