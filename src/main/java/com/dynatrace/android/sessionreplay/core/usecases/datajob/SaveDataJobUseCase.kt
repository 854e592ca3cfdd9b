/*
 * Saves a data job through the DAO held by DataJobRepository and returns the DAO's Result
 * unchanged, so callers get either the stored DataJob or a DataError.
 */
package com.dynatrace.android.sessionreplay.core.usecases.datajob

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.DataJobRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.DataJob
import com.dynatrace.android.sessionreplay.model.Result

class SaveDataJobUseCase(private val dataJobRepository: DataJobRepository) :
    UseCase<SaveDataJobUseCase.SaveDataJobParams, Result<DataJob, DataError>> {
    fun execute(params: SaveDataJobParams): Result<DataJob, DataError> {
        // The DAO's outcome is returned as is, with no logging or retry here.
        return dataJobRepository.dataJobDao.insertDataJob(params.dataJob)
    }

    class SaveDataJobParams(val dataJob: DataJob) : UseCase.Params()
}
