/*
 * Sets handled on every TouchEvent in a list, writes those events back through the event DAO's
 * insertAll, and returns what the DAO reports.
 */
package com.dynatrace.android.sessionreplay.core.usecases.event

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.EventRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.TouchEvent

internal class UpdateRageTapTouchesUseCase(
    private val eventRepository: EventRepository,
) : UseCase<UpdateRageTapTouchesUseCase.Params, Result<List<Event>, DataError>> {

    /**
     * @return list of updated events
     */
    fun updateRageTapTouches(params: Params): Result<List<Event>, DataError> {
        // The filter both selects and mutates: each TouchEvent gets handled = true and is kept,
        // and other events are dropped, so two touches and one other event yield a two-item
        // insert.
        eventRepository.eventDao.insertAll(
            ArrayList(params.touches.filter {
                (it as? TouchEvent)?.apply { handled = true } != null
            })
        ).run {
            return when (this) {
                is Result.Success -> {
                    Result.Success(value)
                }
                is Result.Error -> {
                    // An Error already has the right type and is returned unchanged.
                    this
                }
            }
        }
    }

    data class Params(val touches: List<Event>) : UseCase.Params()
}
