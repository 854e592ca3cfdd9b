/*
 * Fetches every stored event for one visit id and turns a lookup failure into a logged error plus
 * an empty list, so callers always get a plain list.
 */
package com.dynatrace.android.sessionreplay.core.usecases.event

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.EventRepository
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Result

class GetAllEventsByVisitIdUseCase(
    private val eventRepository: EventRepository,
) : UseCase<String, List<Event>> {

    fun getAllEventsByVisitId(visitId: String): List<Event> {
        eventRepository.eventDao.getByVisitId(visitId).run {
            when (this) {
                is Result.Success -> value
                is Result.Error -> {
                    DTLogger.logError("Error getting events for sessions $visitId: $error")
                    // An empty result therefore means either that there were no events or that the
                    // lookup failed, and the caller cannot tell the two apart.
                    emptyList()
                }
            }
        }.let {
            return it
        }
    }
}
