package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.log.SaveLogUseCase
import com.dynatrace.android.sessionreplay.core.utils.saveErrorLog
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.Session

internal class GetSessionUseCase(
    private val sessionRepository: SessionRepository,
    private val saveLogUseCase: SaveLogUseCase
): UseCase<String, Result<Session, DataError>> {
    override fun execute(params: String): Result<Session, DataError> {
        return getSession(params)
    }

    /**
     * Returns the repository result unchanged. On error it is also recorded through saveErrorLog
     * under the same visit id.
     */
    private fun getSession(visitId: String): Result<Session, DataError> {
        val result = sessionRepository.get(visitId)

        if (result is Result.Error) {
            val errorMsg =
                "Error getting session with visit id $visitId: ${result.error}"
            saveErrorLog(
                saveLogUseCase,
                visitId,
                errorMsg
            )
        }

        return result
    }
}
