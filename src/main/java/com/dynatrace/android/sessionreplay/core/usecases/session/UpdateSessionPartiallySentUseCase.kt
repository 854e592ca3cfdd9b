/*
 * Sets or clears a session's partially-sent flag through the session DAO, keyed by visit id.
 * Errors are logged with the intended value and not returned.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository
import com.dynatrace.android.sessionreplay.model.Result

class UpdateSessionPartiallySentUseCase(val sessionRepository: SessionRepository) : UseCaseNoResult<UpdateSessionPartiallySentUseCase.Params> {

    fun updatePartiallySent(params: Params) {
        val visitId = params.visitId
        val isPartiallySent = params.isPartiallySent
        // Here the visit id comes first, unlike the last-event-time DAO call.
        val result = sessionRepository.sessionDAO.updateIsPartiallySent(visitId, isPartiallySent)
        if (result is Result.Error) {
            DTLogger.logError("Error updating is partially sent to $isPartiallySent for session: $visitId")
        }
    }

    /**
     * The flag defaults to true, so Params("v1") marks session v1 as partially sent. Clearing it
     * needs an explicit false.
     */
    data class Params(val visitId: String, val isPartiallySent: Boolean = true) : UseCase.Params()
}
