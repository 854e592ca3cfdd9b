/*
 * Splits a list of events into those to keep and those to remove, walking from the first event and
 * stopping once both the time span and the screenshot size gathered so far pass the limits. The
 * event that crosses both limits is kept, and every later event is returned for removal.
 */
package com.dynatrace.android.sessionreplay.core.usecases.trim

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Result

class TrimEventsUseCase : UseCase<TrimEventsUseCase.TrimEventsParams, Result<TrimEventsUseCase.TrimEventsResult,Unit>> {

    companion object

    data class TrimEventsParams(val events : List<Event>, val minTime: Long = 10 * 1000,
                           val minSize: Long = 300 * 1024
    ) : UseCase.Params()

    class TrimEventsResult(val trimmedEvents : List<Event>, val time: Long, val size: Long, val toRemoveEvents: List<Event>)

    fun execute(params: TrimEventsParams): Result<TrimEventsResult, Unit> {
        val events = params.events

        if (events.isEmpty()){
            return Result.Success(TrimEventsResult(emptyList(), 0L, 0L, emptyList()))
        }

        var i = 0
        var limitReached = false
        val firstTimestamp = events[0].startTime.time
        var currentTimestamp:Long
        var size:Long = 0
        val trimmedEvents = mutableListOf<Event>()
        val screenshotIds = mutableSetOf<String>()

        for (event in events){
            ++i
            trimmedEvents.add(event)

            event.screenshotId?.let { sId ->
                if (sId.isNotBlank() && !screenshotIds.contains(sId)) {
                    // Each distinct screenshot id adds its size only once.
                    size += event.screenshotSize
                    screenshotIds.add(sId)

                }
            }
            currentTimestamp = event.startTime.time
            // Both limits must be passed; the span is the first start time minus the current one,
            // so it grows only when later events are older.
            if ((firstTimestamp - currentTimestamp) > params.minTime && size > params.minSize){
                limitReached = true
                break
            }
        }
        // nothing to remove when all events fit within the limits
        if (!limitReached) {
            i = -1
        }

        val time = firstTimestamp - trimmedEvents.last().startTime.time
        /**
         * After a break, i equals the number of kept events; e.g. stopping at the third of five
         * events removes events 4 and 5.
         */
        val toRemoveEvents = if (i in 0..<events.size) events.subList(i, events.size) else emptyList()

        return Result.Success(
            TrimEventsResult(trimmedEvents, time, size, toRemoveEvents)
        )
    }
}
