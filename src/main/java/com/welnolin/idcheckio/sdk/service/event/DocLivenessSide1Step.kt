/*
 * Marks side 1 of document liveness as the current step and stores the given step record under
 * that slot.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object DocLivenessSide1Step : (EventStep) -> Unit {

    override fun invoke(step: EventStep) {
        EventLogService.eventLog.currentStep = Step.DOC_LIVENESS_SIDE_1
        EventLogService.eventLog.stepDocLivenessSide1 = step
    }
}
