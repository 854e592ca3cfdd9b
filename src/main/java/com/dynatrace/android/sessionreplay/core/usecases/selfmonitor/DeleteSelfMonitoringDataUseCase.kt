/*
 * Removes a caller-chosen set of self-monitoring entries by handing the list in Params straight to
 * the DAO's delete. Nothing is filtered or returned, so the outcome of the delete stays with the
 * DAO.
 */
package com.dynatrace.android.sessionreplay.core.usecases.selfmonitor

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.SelfMonitoringRepository
import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringSerializedData

class DeleteSelfMonitoringDataUseCase(
    private val repository: SelfMonitoringRepository,
) : UseCase<DeleteSelfMonitoringDataUseCase.Params, Unit> {
    data class Params(
        val removeList: List<SelfMonitoringSerializedData>,
    ) : UseCase.Params()

    fun deleteSelfMonitoringData(params: Params) {
        repository.selfMonitoringDao.delete(params.removeList)
    }
}
