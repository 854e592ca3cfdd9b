/*
 * Returns all events held by the event DAO, keeping the success list and collapsing any error to
 * Result.Error(Unit).
 */
package com.dynatrace.android.sessionreplay.core.usecases.event

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParams
import com.dynatrace.android.sessionreplay.data.repositories.EventRepository
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Result

class GetAllEventsUseCase(
    private val eventRepository: EventRepository,
) : UseCaseNoParams<Result<List<Event>, Unit>> {

    fun getAllEvents(): Result<List<Event>, Unit> =
        this.eventRepository.eventDao.getAll()
            .run {
                when (this) {
                    is Result.Success -> {
                        Result.Success(value)
                    }
                    is Result.Error -> {
                        // The DAO's error value is dropped here, so no failure detail reaches the
                        // caller.
                        Result.Error(Unit)
                    }
                }
            }
}
