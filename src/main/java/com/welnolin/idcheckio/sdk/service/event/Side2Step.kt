/*
 * Makes SIDE_2 the current step and stores the given step record in its slot.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object Side2Step : (EventStep) -> Unit {

    override fun invoke(step: EventStep) {
        EventLogService.eventLog.currentStep = Step.SIDE_2
        EventLogService.eventLog.stepSide2 = step
    }
}
