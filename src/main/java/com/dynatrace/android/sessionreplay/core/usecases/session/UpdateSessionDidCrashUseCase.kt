/*
 * Flags a stored session, found by its visit id, as crashed through the repository's session DAO.
 * Failures are logged and not thrown.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository
import com.dynatrace.android.sessionreplay.model.Result

class UpdateSessionDidCrashUseCase(val sessionRepository: SessionRepository) : UseCaseNoResult<String> {
    fun updateDidCrash(visitId: String) {
        // A success result is ignored and an error is only logged, so callers can't tell whether
        // the flag was written.
        val result = sessionRepository.sessionDAO.updateDidCrash(visitId)
        if (result is Result.Error) {
            DTLogger.logError("Error updating did crash for session: $visitId")
        }
    }
}
