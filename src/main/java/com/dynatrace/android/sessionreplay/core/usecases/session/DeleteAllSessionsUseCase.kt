/*
 * Calls the session DAO's deleteAll; execute and deleteAll do the same thing, and neither reports
 * a result or an error.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParamsNorResult
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository

class DeleteAllSessionsUseCase(private val sessionRepository: SessionRepository): UseCaseNoParamsNorResult {
    fun execute() {
        deleteAll()
    }

    fun deleteAll() {
        sessionRepository.sessionDAO.deleteAll()
    }
}
