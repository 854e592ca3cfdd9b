/*
 * Deletes a batch of events by reducing them to their eventId values and passing that id list to
 * the repository's event DAO in one call.
 */
package com.dynatrace.android.sessionreplay.core.usecases.event

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.EventRepository
import com.dynatrace.android.sessionreplay.model.Event

class DeleteEventsUseCase(
    private val eventRepository: EventRepository,
) : UseCase<ArrayList<Event>, Unit> {

    fun deleteEvents(events: ArrayList<Event>) {
        // Any value returned by the DAO call is discarded; an empty input list is still passed
        // through.
        events
            .map { it.eventId }
            .let { ArrayList(it) }
            .also { eventRepository.eventDao.deleteEvents(it) }
    }
}
