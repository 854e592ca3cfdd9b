/*
 * Starts a new session in three fixed steps: process old sessions, sync jobs, then save the given
 * session. The new session is stored only after the other two steps have run.
 */
package com.dynatrace.android.sessionreplay.core.usecases.flow

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.ProcessOldSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.SaveSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncJobsUseCase
import com.dynatrace.android.sessionreplay.model.Session

class NewSessionFlow(
    private val processOldSessionsUseCase: ProcessOldSessionsUseCase,
    private val syncJobsUseCase: SyncJobsUseCase,
    private val saveSessionUseCase: SaveSessionUseCase,
) : UseCase<Session, Unit> {
    /**
     * If any step throws, the later steps are skipped, so a failure in old-session processing or
     * syncing leaves the new session unsaved.
     */
    fun execute(session: Session) {
        processOldSessions()
        syncJobs()
        saveSession(session)
    }

    private fun processOldSessions() {
        processOldSessionsUseCase.processOld()
    }

    private fun syncJobs() {
        syncJobsUseCase.execute()
    }

    private fun saveSession(session: Session) {
        // The session is wrapped in SaveSessionParams, and any value that execute returns is
        // dropped.
        saveSessionUseCase.execute(SaveSessionUseCase.SaveSessionParams(session = session))
    }
}
