/*
 * Inserts the given session through the session DAO and hands back the DAO's result as is, either
 * a session on success or a data error, with nothing logged here.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.Session

class SaveSessionUseCase(private val sessionRepository: SessionRepository):
    UseCase<SaveSessionUseCase.SaveSessionParams, Result<Session, DataError>> {
    data class SaveSessionParams(val session: Session): UseCase.Params()

    fun execute(params: SaveSessionParams): Result<Session, DataError> {
        return sessionRepository.sessionDAO.insertSession(params.session)
    }
}
