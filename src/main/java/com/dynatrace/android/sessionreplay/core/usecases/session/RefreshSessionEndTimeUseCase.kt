/*
 * Sets a session's last event time to the latest time found among its stored events; with no
 * events it does nothing, so the stored value stays as it was.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.model.Durable
import com.dynatrace.android.sessionreplay.model.Session

class RefreshSessionEndTimeUseCase(
    val getAllEventsByVisitIdUseCase: GetAllEventsByVisitIdUseCase,
    val updateSessionLastEventTimeUseCase: UpdateSessionLastEventTimeUseCase
): UseCaseNoResult<Session> {
    fun execute(session: Session) {
        refresh(session)
    }

    fun refresh(session: Session) {
        val visitId = session.visitId

        val events = getAllEventsByVisitIdUseCase.getAllEventsByVisitId(visitId)

        if (events.isNotEmpty()) {
            // Durable events end later than their start time
            val lastEventDate = events.maxOf {
                // E.g. a durable event with timestamp 500 and a plain event with start time 300
                // give 500, since the durable one is compared by its timestamp.
                if (it is Durable) it.timestamp else it.startTime
            }

            updateSessionLastEventTimeUseCase.updateLastEventTime(
                UpdateSessionLastEventTimeUseCase.Params(visitId, lastEventDate.time)
            )
        }
    }
}
