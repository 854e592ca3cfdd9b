/*
 * Trims a visit's stored events: it loads them, asks TrimEventsUseCase, using default limits,
 * which events fall past the time and size limits, deletes those, and records the outcome in the
 * sync log and as a saved Log entry for the visit. Nothing is deleted or logged when there are no
 * events, the trim step returns an error, or nothing needs removing.
 */
package com.dynatrace.android.sessionreplay.core.usecases.trim

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.core.usecases.event.DeleteEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.log.SaveLogUseCase
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Log
import com.dynatrace.android.sessionreplay.model.Result

class TrimSessionUseCase(
    private val getAllEventsByVisitIdUseCase: GetAllEventsByVisitIdUseCase,
    private val trimEventsUseCase: TrimEventsUseCase,
    private val deleteEventsUseCase: DeleteEventsUseCase,
    private val saveLogUseCase: SaveLogUseCase
) : UseCaseNoResult<String> {

    fun execute(visitId: String) {
        val events = getAllEventsByVisitIdUseCase.getAllEventsByVisitId(visitId)
        if (events.isEmpty()){
            return // no need to check time and size
        }

        val trimmedSize = when(val trimEvents = trimEventsUseCase.execute(TrimEventsUseCase.TrimEventsParams(events))){
            is Result.Error -> {
                return
            }
            is Result.Success -> trimEvents.value
        }

        if (trimmedSize.toRemoveEvents.isEmpty()){
            return // size is small enough, no need to remove events
        }

        // The delete call receives a copy of the removal list as an ArrayList rather than the
        // subList view over the fetched events.
        val removeEvents = ArrayList<Event>(trimmedSize.toRemoveEvents) // make sure we have an ArrayList before we pass it on
        deleteEventsUseCase.deleteEvents(removeEvents)

        // The reported time and size describe the kept events up to and including the one that
        // passed the limits.
        val msg = "Session trimmed -> time: ${trimmedSize.time} ms, size: ${trimmedSize.size} bytes, removed ${trimmedSize.toRemoveEvents.size} events"
        DTLogger.logSync(msg)
        saveLogUseCase.save(SaveLogUseCase.Params(Log(visitId, msg)))
    }
}
