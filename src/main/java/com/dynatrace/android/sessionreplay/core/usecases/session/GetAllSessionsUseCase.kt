/*
 * Reads sessions through the session DAO's getAll and hides failures from callers: on an error
 * result it logs the error and returns an empty list, so an empty result can mean either no
 * sessions or a failed read.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParams
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.Session

class GetAllSessionsUseCase(
    private val sessionRepository: SessionRepository
): UseCaseNoParams<List<Session>> {
    fun execute(): List<Session> = getAllSessions()

    fun getAllSessions(): List<Session> {
        val result = sessionRepository.sessionDAO.getAll()

        if (result is Result.Success) {
            return result.value
        }

        DTLogger.logError(
            "Error getting all sessions: ${(result as Result.Error<DataError>).error}"
        )

        return emptyList()
    }
}
