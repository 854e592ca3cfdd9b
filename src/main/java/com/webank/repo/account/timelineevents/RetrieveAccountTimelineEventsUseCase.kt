/*
 * Loads timeline events page by page for the account id kept in secured storage, so the ownerId
 * argument is not used for the query. fetchTimelineEvents clears the cursor when reset is set,
 * reads the stored id, and hands it to fetchTimelineEventsPage together with the saved cursor.
 * That method queries the repository and, while mapping the response, saves the returned cursor
 * for the next call. The cursor is mutable state on the instance, so calls on one instance must
 * run in order.
 */
package com.webank.repo.account.timelineevents

import com.webank.core.model.Result
import com.webank.data.account.timeline.TimelineEventsRemoteRepository
import com.webank.data.account.timeline.TimelineEventsRepository
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.data.di.RepositoryModule
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.converters.toTimelineEvent
import com.webank.domain.core.mapper.TimelineEvents
import javax.inject.Inject

class RetrieveAccountTimelineEventsUseCase @Inject constructor(
    @RepositoryModule.AccountTimeLine repository: TimelineEventsRemoteRepository,
    private val storeSecuredDataSource: StoreSecuredDataSource
) : GetTimeLineEvent, BaseUseCase() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val repository: TimelineEventsRepository = repository

    /**
     * Null asks the repository for the first page; it is replaced by each mapped response.
     */
    private var nextCursor: String? = null

    /**
     * If no account id is stored, this returns a Failure carrying userIdMissingError and makes no
     * repository call.
     */
    override suspend fun fetchTimelineEvents(ownerId: String, filter: String, reset: Boolean): Result<TimelineEvents> {
        if (reset) {
            nextCursor = null
        }
        // The events are always loaded for the stored account, not for the given owner id.
        return storeSecuredDataSource.getString("account_id", null)?.let {
            fetchTimelineEventsPage(it, nextCursor, filter)
        } ?: Result.Failure(userIdMissingError)
    }

    suspend fun fetchTimelineEventsPage(ownerId: String, cursor: String?, filter: String): Result<TimelineEvents> {
        val timelineEventsDataResult = repository.retrieveTimelineEvents(ownerId, cursor, filter)

        // The cursor is assigned inside the mapping lambda, so it changes only when that lambda
        // runs.
        return timelineEventsDataResult.mapResult { response ->
            nextCursor = response.page.cursor
            TimelineEvents(response.timelineEvents.map { dto -> dto.toTimelineEvent() }, response.page.hasNext)
        }

    }

}
