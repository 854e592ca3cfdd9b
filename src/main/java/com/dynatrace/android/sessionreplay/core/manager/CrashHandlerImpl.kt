/*
 * Reacts to a crash by queuing a TRIM_SESSION task for the tracked session id. The id is read at
 * call time, so later id changes do not affect the queued task. With no tracked session, the
 * handler only logs an error.
 */
package com.dynatrace.android.sessionreplay.core.manager

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.TrackingState
import com.dynatrace.android.sessionreplay.core.executor.Task
import com.dynatrace.android.sessionreplay.core.executor.TaskManager
import com.dynatrace.android.sessionreplay.core.executor.TaskType

internal class CrashHandlerImpl(
    private val trackingState: TrackingState,
    private val taskManager: TaskManager,
    private val contextExecutor: ContextExecutor,
) : CrashHandler {

    override fun handleCrash() {
        val currentSessionId = trackingState.sessionId
        if (currentSessionId != null) {
            contextExecutor.execute {
                taskManager.enqueueTask(it, Task(TaskType.TRIM_SESSION, currentSessionId))
            }
        } else {
            DTLogger.logError("Trying to handle crash without a current session")
        }
    }
}
