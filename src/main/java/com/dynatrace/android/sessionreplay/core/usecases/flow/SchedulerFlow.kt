/*
 * Runs one scheduled pass in three steps: remove invalid sessions for the current visit id, sync
 * jobs, then sync the current session. The visit id may be null and is passed to the removal step
 * unchanged.
 */
package com.dynatrace.android.sessionreplay.core.usecases.flow

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.RemoveInvalidSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncCurrentSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncJobsUseCase

class SchedulerFlow(
    private val removeInvalidSessionsUseCase: RemoveInvalidSessionsUseCase,
    private val syncJobsUseCase: SyncJobsUseCase,
    private val syncCurrentSessionUseCase: SyncCurrentSessionUseCase,
) : UseCase<String?, Unit> {
    fun execute(currentVisitId: String?) {
        removeInvalidSessions(currentVisitId)
        syncJobs()
        syncCurrentSession(currentVisitId)
    }

    private fun removeInvalidSessions(currentVisitId: String?) {
        removeInvalidSessionsUseCase.removeInvalid(currentVisitId)
    }

    private fun syncJobs() {
        syncJobsUseCase.execute()
    }

    private fun syncCurrentSession(currentVisitId: String?) {
        // With a null id, the current-session sync is skipped. For example, execute(null) makes
        // two use-case calls, while execute("v1") makes three and passes "v1" to both removal and
        // session sync.
        currentVisitId?.let {
            syncCurrentSessionUseCase.execute(visitId = it)
        }
    }
}
