/*
 * Removes every stored data job by calling deleteAll on the DAO held by DataJobRepository; it
 * takes no parameters and returns nothing.
 */
package com.dynatrace.android.sessionreplay.core.usecases.datajob

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParamsNorResult
import com.dynatrace.android.sessionreplay.data.repositories.DataJobRepository

class DeleteAllDataJobsUseCase(private val dataJobRepository: DataJobRepository) :
    UseCaseNoParamsNorResult {
    fun execute() {
        dataJobRepository.dataJobDao.deleteAll()
    }
}
