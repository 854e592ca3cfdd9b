/*
 * Decides what happens to a visit's stored session when processCrash runs. It reads the session
 * and branches on its state. TRIM_CRASH, CRASH and FULL sessions are kept and prepared for
 * sending: they may be trimmed, then turned into sync jobs, logged, given a fresh end time,
 * stripped of their events and flagged as crashed. Sessions in any other state are cleaned
 * instead. Every storage step is delegated to the injected use cases, so the order of calls here
 * is the only logic this class adds.
 */
package com.dynatrace.android.sessionreplay.core.usecases.user

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.DeleteEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CleanSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.LogSessionScreenshotCountUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.RefreshSessionEndTimeUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionDidCrashUseCase
import com.dynatrace.android.sessionreplay.core.usecases.syncjob.CreateSyncJobsUseCase
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.SessionState

class ProcessCrashUseCase(
    private val purgeSessionUseCase: PurgeSessionUseCase,
    private val createSyncJobsUseCase: CreateSyncJobsUseCase,
    private val getSessionUseCase: GetSessionUseCase,
    private val cleanSessionUseCase: CleanSessionUseCase,
    private val deleteEventsUseCase: DeleteEventsUseCase,
    private val updateSessionDidCrashUseCase: UpdateSessionDidCrashUseCase,
    private val refreshSessionEndTimeUseCase: RefreshSessionEndTimeUseCase,
    private val getAllEventsByVisitIdUseCase: GetAllEventsByVisitIdUseCase,
    private val logSessionScreenshotCountUseCase: LogSessionScreenshotCountUseCase
) : UseCase<String, Unit> {

    fun processCrash(visitId: String) {
        // If the lookup does not return Success, the call ends with nothing cleaned, synced or
        // flagged.
        val result = getSessionUseCase.getSession(visitId)
        if (result is Result.Success) {
            val session = result.value
            val sessionState = session.sessionState
            // Only these three states keep the session for sending; every other state goes to the
            // else branch and is cleaned.
            if (sessionState == SessionState.TRIM_CRASH || sessionState == SessionState.CRASH || sessionState == SessionState.FULL) {
                val isTrimCrash = sessionState == SessionState.TRIM_CRASH
                val id = session.visitId
                // Trimming and the screenshot purge run before job creation, so job creation below
                // works on the session as it stands after the trim.
                if (isTrimCrash) {
                    purgeSessionUseCase.trimSessionUseCase.execute(id)
                    purgeSessionUseCase.purgeScreenshotsUseCase.execute()
                }

                // The events are read once and the same list feeds both the screenshot-count log
                // and the later deletion.
                val events = getAllEventsByVisitIdUseCase.getAllEventsByVisitId(id)
                val result = createSyncJobsUseCase.execute(id)
                // A failed job creation is logged as 0 screenshot jobs instead of aborting; for
                // example, a non-Success result still lets the end time, deletion and crash flag
                // run.
                val screenshotJobCount =
                    if (result is Result.Success) result.value.screenshotJobCount else 0

                logSessionScreenshotCountUseCase.execute(
                    LogSessionScreenshotCountUseCase.Params(id, events, screenshotJobCount)
                )


                refreshSessionEndTimeUseCase.refresh(session)
                // Events are deleted only after sync jobs have been created and their count
                // logged.
                deleteEventsUseCase.deleteEvents(ArrayList(events))
                updateSessionDidCrashUseCase.updateDidCrash(id)

            } else {
                // Uses the caller's visitId, whereas the branch above uses the visitId stored on
                // the session.
                cleanSessionUseCase.cleanSession(visitId)

            }

        }
    }
}
