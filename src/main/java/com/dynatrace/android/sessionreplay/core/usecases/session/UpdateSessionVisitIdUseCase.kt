/*
 * Re-keys a stored session from an old visit id to a new one through the session DAO. A failure is
 * logged and the caller gets nothing back.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository
import com.dynatrace.android.sessionreplay.model.Result

class UpdateSessionVisitIdUseCase(val sessionRepository: SessionRepository) : UseCaseNoResult<UpdateSessionVisitIdUseCase.Params> {

    fun updateVisitId(params: Params) {
        val oldVisitId = params.oldVisitId
        val newVisitId = params.newVisitId
        // Only the DAO's error value is logged, not the two ids involved.
        when (val result = sessionRepository.sessionDAO.updateVisitId(oldVisitId, newVisitId)) {
            is Result.Error -> DTLogger.logError("Error trying to update session visitId: ${result.error}")
            is Result.Success -> { }
        }
    }

    /**
     * Both ids are Strings, so swapping them still compiles and would re-key the session in the
     * wrong direction.
     */
    data class Params(val oldVisitId: String, val newVisitId: String) : UseCase.Params()
}
