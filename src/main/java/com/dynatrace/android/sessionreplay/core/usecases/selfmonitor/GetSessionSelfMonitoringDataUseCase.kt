/*
 * Looks up the self-monitoring entries stored for one visit. The visit id is passed to the DAO's
 * getByName, and its Result, either a list or a DataError, is returned unchanged without filtering
 * or copying.
 */
package com.dynatrace.android.sessionreplay.core.usecases.selfmonitor

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.SelfMonitoringRepository
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringSerializedData

class GetSessionSelfMonitoringDataUseCase(
    private val repository: SelfMonitoringRepository,
) : UseCase<String, Result<List<SelfMonitoringSerializedData>, DataError>> {

    fun getSessionSelfMonitoringData(visitId: String): Result<List<SelfMonitoringSerializedData>, DataError> =
        repository.selfMonitoringDao.getByName(visitId)
}
