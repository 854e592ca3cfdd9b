/*
 * Reads the logs saved for one visit id from the repository's log DAO and returns the DAO's Result
 * unchanged: a list of logs or a DataError.
 */
package com.dynatrace.android.sessionreplay.core.usecases.log

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.LogRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Log
import com.dynatrace.android.sessionreplay.model.Result

class GetLogsByVisitIdUseCase(private val logRepository: LogRepository) : UseCase<GetLogsByVisitIdUseCase.Params, Result<List<Log>, DataError>> {
    data class Params(
        val visitId: String,
    ) : UseCase.Params()

    /**
     * Nothing is filtered or mapped here, so an empty list or an error comes straight from the
     * DAO.
     */
    fun getLogsByVisitId(params: Params): Result<List<Log>, DataError> =
        logRepository.logDao.getByVisitId(params.visitId)
}
