/*
 * Reads the events for a start/end system-time range from the event DAO and returns them, with any
 * failure reduced to a bare error.
 */
package com.dynatrace.android.sessionreplay.core.usecases.event

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.EventRepository
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Result

internal class GetAllEventsBetweenSystemTimesUseCase(
    private val eventRepository: EventRepository,
) : UseCase<GetAllEventsBetweenSystemTimesUseCase.Params, Result<List<Event>, Unit>> {

    fun getAllEventsBetweenSystemTimes(params: Params): Result<List<Event>, Unit> =
        this.eventRepository.eventDao.getByTimeRange(params.systemStartTime, params.systemEndTime)
            .run {
                // Success is re-wrapped with the same list, while an Error keeps no detail and
                // becomes Result.Error(Unit), so callers only learn that the lookup failed.
                when (this) {
                    is Result.Success -> { Result.Success(value) }
                    is Result.Error -> { Result.Error(Unit) }
                }
            }

    /**
     * Both bounds are handed to the DAO unchanged, start first.
     */
    data class Params(val systemStartTime: Long, val systemEndTime: Long) : UseCase.Params()
}
