/*
 * Marks side 2 of document liveness as the current step and stores the given step record under
 * that slot.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object DocLivenessSide2Step : (EventStep) -> Unit {

    override fun invoke(step: EventStep) {
        EventLogService.eventLog.currentStep = Step.DOC_LIVENESS_SIDE_2
        EventLogService.eventLog.stepDocLivenessSide2 = step
    }
}
