/*
 * Looks up one session by visit id through the session DAO; execute just forwards to getSession,
 * whose error path writes a log entry before handing the error back to the caller.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.log.SaveLogUseCase
import com.dynatrace.android.sessionreplay.core.utils.saveLogMessage
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.Session

class GetSessionUseCase(
    private val sessionRepository: SessionRepository,
    private val saveLogUseCase: SaveLogUseCase
): UseCase<String, Result<Session, DataError>> {
    fun execute(params: String): Result<Session, DataError> {
        return getSession(params)
    }

    /**
     * Returns the repository result unchanged. On error it is also recorded through saveLogMessage
     * under the same visit id.
     */
    fun getSession(visitId: String): Result<Session, DataError> {
        val result = sessionRepository.sessionDAO.get(visitId)

        if (result is Result.Error) {
            // For visit id abc the message reads "Error getting session with visit id abc: "
            // followed by the error's string form.
            val errorMsg =
                "Error getting session with visit id $visitId: ${result.error}"
            saveLogUseCase.saveLogMessage(visitId, errorMsg)
        }

        // The error is not consumed here, so callers still have to handle it.
        return result
    }
}
