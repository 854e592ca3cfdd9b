/*
 * Stores one log through the repository's log DAO and returns the DAO's Result unchanged: the log
 * on success or a DataError.
 */
package com.dynatrace.android.sessionreplay.core.usecases.log

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.LogRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Log
import com.dynatrace.android.sessionreplay.model.Result

class SaveLogUseCase(
    private val logRepository: LogRepository,
) : UseCase<SaveLogUseCase.Params, Result<Log, DataError>> {
    data class Params(
        val log: Log,
    ) : UseCase.Params()

    /**
     * execute just forwards to save, so both take the same Params and return the same Result, and
     * callers may use either one.
     */
    fun execute(params: Params): Result<Log, DataError> = save(params)

    fun save(params: Params): Result<Log, DataError> =
        logRepository.logDao.insertLog(params.log)
}
