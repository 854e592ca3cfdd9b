/*
 * Moves a session, found by its visit id, to a new SessionState through the session DAO. Only
 * failures produce output, as a logged error.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.SessionState

class UpdateSessionStateUseCase(val sessionRepository: SessionRepository) : UseCaseNoResult<UpdateSessionStateUseCase.Params> {

    fun updateState(params: Params) {
        val sessionId = params.visitId
        val sessionState = params.sessionState
        // The Success branch is empty. The error log carries the DAO's error value but not the
        // visit id or the target state.
        when (val result = sessionRepository.sessionDAO.updateState(sessionId, sessionState)) {
            is Result.Error -> DTLogger.logError("Error trying to update session state: ${result.error}")
            is Result.Success -> { }
        }
    }

    /**
     * The visitId given here is what the DAO receives as its session identifier.
     */
    data class Params(val visitId: String, val sessionState: SessionState) : UseCase.Params()
}
