/*
 * Runs a background loop that enqueues a scheduler sync task for the current session every 30
 * seconds. start() launches the loop in the scope given by the context executor and keeps its Job,
 * so calling it again while that job is active does nothing.
 */
package com.dynatrace.android.sessionreplay.core.scheduler

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.TrackingState
import com.dynatrace.android.sessionreplay.core.executor.Task
import com.dynatrace.android.sessionreplay.core.executor.TaskManager
import com.dynatrace.android.sessionreplay.core.executor.TaskManagerImpl
import com.dynatrace.android.sessionreplay.core.executor.TaskType
import com.dynatrace.android.sessionreplay.core.manager.ContextExecutor
import com.dynatrace.android.sessionreplay.core.manager.SessionReplayManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class SyncSchedulerCoroutines(
    private val trackingState: TrackingState,
    taskManager: TaskManagerImpl,
    contextExecutor: SessionReplayManager,
) : SyncScheduler {
    private val taskManager: TaskManager = taskManager
    private val contextExecutor: ContextExecutor = contextExecutor
    /**
     * Null before start() and after the loop clears it on cancellation, which lets start() launch
     * a new loop.
     */
    var job: Job? = null

    private companion object {
        private const val SYNC_INTERVAL_MS = 30_000L
    }

    fun start() {
        if (job?.isActive == true) {
            return
        }

        contextExecutor.executeWithScope { context, coroutineScope ->
            job =
                coroutineScope.launch {
                    try {
                        while (isActive) {
                            DTLogger.logInfo("SyncSchedulerCoroutines delaying ${SYNC_INTERVAL_MS / 1000}s")
                            // Waiting first means the first task is enqueued 30 seconds after
                            // start, not at once. Cancellation during the wait throws here and
                            // ends the loop.
                            delay(SYNC_INTERVAL_MS)
                            DTLogger.logInfo("SyncSchedulerCoroutines enqueuing sync task")
                            // sessionId is read on each pass, so each task carries the session
                            // current at that moment.
                            taskManager.enqueueTask(context, Task(TaskType.SCHEDULER, trackingState.sessionId))
                        }
                    } catch (e: CancellationException) {
                        DTLogger.logError(" SyncSchedulerCoroutines cancelled: ${e.message}")
                        DTLogger.logInfo("SyncSchedulerCoroutines task stop sync")
                        // The identity check keeps this older loop from cancelling or clearing a
                        // newer job stored by a later start().
                        if (job === coroutineContext[Job]) {
                            job?.cancel()
                            job = null
                        }
                    }
                }
        }
    }
}
