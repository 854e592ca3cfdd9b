/*
 * Makes SIDE_1 the current step and stores the given step record in its slot.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object Side1Step : (EventStep) -> Unit {

    override fun invoke(step: EventStep) {
        EventLogService.eventLog.currentStep = Step.SIDE_1
        EventLogService.eventLog.stepSide1 = step
    }
}
