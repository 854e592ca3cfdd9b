/*
 * Sends each stored data job of one visit, in order, through the single-job sync use case and
 * counts the successes. A STOP_ERROR ends the run at once with Stopped. A failed request or
 * network error only leaves the loop, so the call still reports Finished.
 */
package com.dynatrace.android.sessionreplay.core.usecases.sync

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.model.BeaconResult
import com.dynatrace.android.sessionreplay.core.usecases.datajob.GetSessionDataJobsUseCase

class SyncSessionDataJobsUseCase(
    private val getSessionDataJobsUseCase: GetSessionDataJobsUseCase,
    private val syncDataJobUseCase: SyncDataJobUseCase
) : UseCase<String, SyncJobsResult> {
    fun syncDataJobs(visitId: String): SyncJobsResult {
        var syncedCount = 0
        val dataJobs = getSessionDataJobsUseCase.getSessionDataJobs(visitId)
        val iter = dataJobs.iterator()
        while (iter.hasNext()) {
            val result = syncDataJobUseCase.execute(SyncDataJobUseCase.Params(iter.next()))
            when (result) {
                BeaconResult.SUCCESS -> {
                    syncedCount++
                }
                BeaconResult.STOP_ERROR ->
                    return SyncJobsResult.Stopped
                BeaconResult.FAILED_REQUEST, BeaconResult.NETWORK_ERROR -> {
                    break
                }
            }
        }

        // The total is the full job list size, not the number attempted. For example, with 5 jobs
        // where the third fails with a network error after 2 successes, this returns Finished(5,
        // 2).
        return SyncJobsResult.Finished(dataJobs.size, syncedCount)
    }
}
