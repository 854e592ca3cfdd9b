/*
 * Makes EMRTD the current step and stores the given step record in its slot.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object EmrtdStep : (EventStep) -> Unit {

    override fun invoke(step: EventStep) {
        EventLogService.eventLog.currentStep = Step.EMRTD
        EventLogService.eventLog.stepEmrtd = step
    }
}
