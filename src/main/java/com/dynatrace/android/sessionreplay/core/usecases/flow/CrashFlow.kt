/*
 * Handles a crash for one visit id in two ordered steps: the id goes to the crash processing use
 * case, and the job sync use case runs afterward.
 */
package com.dynatrace.android.sessionreplay.core.usecases.flow

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.user.ProcessCrashUseCase

class CrashFlow(
    private val processCrashUseCase: ProcessCrashUseCase,
    private val syncJobsUseCase: SyncJobsUseCase,
) : UseCase<String, Unit> {
    /**
     * Sync starts only after processCrash returns, so if crash processing throws, the jobs are not
     * synced in this call.
     */
    fun execute(currentVisitId: String) {
        processCrash(currentVisitId)
        syncJobs()
    }

    private fun processCrash(currentVisitId: String) {
        processCrashUseCase.processCrash(visitId = currentVisitId)
    }

    private fun syncJobs() {
        syncJobsUseCase.execute()
    }
}
