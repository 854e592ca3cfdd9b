/*
 * Stores one event under a visit id through the event DAO. When the insert fails, it records a log
 * message for that visit naming the event type and the error.
 */
package com.dynatrace.android.sessionreplay.core.usecases.event

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.log.SaveLogUseCase
import com.dynatrace.android.sessionreplay.core.utils.saveLogMessage
import com.dynatrace.android.sessionreplay.data.repositories.EventRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Result

internal class SaveEventUseCase(
    private val eventRepository: EventRepository,
    private val saveLogUseCase: SaveLogUseCase,
) : UseCase<SaveEventUseCase.SaveEventParams, Result<Event, DataError>> {

    /**
     * apply returns the DAO's result unchanged, so the caller sees the same Success or Error, and
     * logging is only a side effect.
     */
    fun saveEvent(params: SaveEventParams): Result<Event, DataError> =
        eventRepository.eventDao.insertEvent(params.event, params.visitId).apply {
            if (this is Result.Error) {
                saveLogUseCase.saveLogMessage(params.visitId, "Error saving ${params.event.getEventType()} event: $error")
            }
        }

    /**
     * visitId serves both as the insert key and as the visit the failure log is attached to.
     */
    internal data class SaveEventParams(val event: Event, val visitId: String) : UseCase.Params()
}
