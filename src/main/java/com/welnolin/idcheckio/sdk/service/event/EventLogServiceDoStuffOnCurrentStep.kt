/*
 * Wraps a per-step action so it runs against whichever step record matches the event log's current
 * step. Any (EventStep) -> Unit handler, such as the QA counters here, can then be run as a
 * no-argument call.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.service.event.Step.*

internal class EventLogServiceDoStuffOnCurrentStep(private val lambda: (EventStep) -> Unit) : () -> Unit {
    override fun invoke() {
        // A current step with no mapped record, or a missing record, skips the action entirely.
        when (EventLogService.eventLog.currentStep) {
            UPLOAD -> EventLogService.eventLog.stepUpload
            SIDE_1 -> EventLogService.eventLog.stepSide1
            SIDE_2 -> EventLogService.eventLog.stepSide2
            LIVENESS -> EventLogService.eventLog.stepLiveness
            EMRTD -> EventLogService.eventLog.stepEmrtd
            DOC_LIVENESS_SIDE_1 -> EventLogService.eventLog.stepDocLivenessSide1
            DOC_LIVENESS_SIDE_2 -> EventLogService.eventLog.stepDocLivenessSide2
            else -> null
        }?.let {
            lambda(it)
        }
    }
}
