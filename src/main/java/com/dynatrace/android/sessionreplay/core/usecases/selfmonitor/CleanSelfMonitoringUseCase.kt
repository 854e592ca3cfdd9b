/*
 * Removes self-monitoring records older than a fixed retention window and reports which records
 * were kept and which were dropped. clean reads every record through the repository's DAO and
 * splits them by creationTime against the current clock. It deletes the expired batch in one call
 * and returns both lists in a success result.
 */
package com.dynatrace.android.sessionreplay.core.usecases.selfmonitor

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParams
import com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.model.CleanSelfMonitoringResult
import com.dynatrace.android.sessionreplay.data.repositories.SelfMonitoringRepository
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.SelfMonitoringError
import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringSerializedData

class CleanSelfMonitoringUseCase(
    private val repository: SelfMonitoringRepository,
) : UseCaseNoParams<Result<CleanSelfMonitoringResult, SelfMonitoringError>> {
    /**
     * 604800 seconds (seven days) times 1000, giving milliseconds so it can be subtracted from
     * System.currentTimeMillis and compared with creationTime.
     */
    private val retentionPeriod = 604800L * 1000

    fun clean(): Result<CleanSelfMonitoringResult, SelfMonitoringError> {
        val allResult = repository.selfMonitoringDao.getAll()
        if (allResult is Result.Success) {
            val allList = allResult.value
            val existingList = mutableListOf<SelfMonitoringSerializedData>()
            val removeList = mutableListOf<SelfMonitoringSerializedData>()
            // Entries older than the retention period are removed, the rest is kept
            for (item in allList) {
                // The clock is read again for each item, so the cutoff can creep forward during a
                // long loop. The comparison is strict, so a record created exactly at now minus
                // seven days is kept.
                if (item.creationTime < System.currentTimeMillis() - retentionPeriod) {
                    removeList.add(item)
                } else {
                    existingList.add(item)
                }
            }
            // Skipping the call when nothing expired avoids an empty delete; the returned result
            // lists removeList either way.
            if (removeList.isNotEmpty()) {
                repository.selfMonitoringDao.delete(removeList)
            }
            return Result.Success(
                CleanSelfMonitoringResult(
                    existingList,
                    removeList,
                ),
            )
        }

        // Any non-success outcome of getAll is reported as NotFound, and its original error is not
        // passed on.
        return Result.Error(SelfMonitoringError.NotFound)
    }

    companion object
}
