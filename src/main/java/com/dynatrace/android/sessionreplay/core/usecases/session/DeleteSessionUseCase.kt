/*
 * Deletes the stored session with the visit id given in Params through the session DAO; nothing is
 * returned, so callers see no success or failure.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository

class DeleteSessionUseCase(private val sessionRepository: SessionRepository): UseCaseNoResult<DeleteSessionUseCase.Params> {
    class Params(val visitId: String): UseCase.Params()

    fun execute(params: Params) {
        sessionRepository.sessionDAO.deleteSession(params.visitId)
    }

}
