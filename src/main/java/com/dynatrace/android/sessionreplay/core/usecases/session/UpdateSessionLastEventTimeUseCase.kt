/*
 * Records the timestamp of a session's latest event through the session DAO, keyed by visit id. A
 * failed update is logged with both values and never reaches the caller.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository
import com.dynatrace.android.sessionreplay.model.Result

class UpdateSessionLastEventTimeUseCase(val sessionRepository: SessionRepository) : UseCaseNoResult<UpdateSessionLastEventTimeUseCase.Params> {

    fun updateLastEventTime(params: Params) {
        val visitId = params.visitId
        val lastEventTimestamp = params.lastEventTimestamp
        // The DAO takes the timestamp first and the visit id second, the reverse of the Params
        // order. Swapping them fails to compile because the types differ.
        val result = sessionRepository.sessionDAO.updateLastEventTimestamp(lastEventTimestamp, visitId)
        if (result is Result.Error) {
            DTLogger.logError("Error updating last event timestamp $lastEventTimestamp for session: $visitId")
        }
    }

    /**
     * The timestamp is a Long, and its unit is set by whoever builds Params.
     */
    data class Params(val visitId: String, val lastEventTimestamp: Long) : UseCase.Params()
}
