/*
 * Converts a detected rage tap into a TRACK_RAGE_TAPS task queued on SessionReplayManager, passing
 * the tap count and the time span. The work itself runs wherever the queued task is processed.
 */
package com.dynatrace.android.sessionreplay.core.manager.listeners

import com.dynatrace.android.agent.data.Session
import com.dynatrace.android.ragetap.detection.RageTap
import com.dynatrace.android.ragetap.detection.RageTapListener
import com.dynatrace.android.sessionreplay.core.executor.Task
import com.dynatrace.android.sessionreplay.core.executor.TaskType
import com.dynatrace.android.sessionreplay.core.manager.SessionReplayManager
import com.dynatrace.android.sessionreplay.core.usecases.event.TrackRageTapUseCase

internal class ReplayRageTapListener : RageTapListener {
    override fun onRageTap(session: Session, rageTap: RageTap, systemClock: Boolean) {
        // The span runs from the first tap's down event to the last tap's up event, so it covers
        // every tap in the burst.
        val startTime = rageTap.firstTap.downEvent.timestamp
        val endTime = rageTap.lastTap.upEvent.timestamp
        val taps = rageTap.tapCount
        SessionReplayManager
            .enqueueTask(
                Task(
                    type = TaskType.TRACK_RAGE_TAPS,
                    params = TrackRageTapUseCase.Params(
                        systemStartTime = startTime,
                        numOfTouches = taps,
                        systemEndTime = endTime,
                    ),
                ),
            )
    }
}
