/*
 * Makes LIVENESS the current step and stores the given step record in its slot.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object LivenessStep : (EventStep) -> Unit {

    override fun invoke(step: EventStep) {
        EventLogService.eventLog.currentStep = Step.LIVENESS
        EventLogService.eventLog.stepLiveness = step
    }
}
