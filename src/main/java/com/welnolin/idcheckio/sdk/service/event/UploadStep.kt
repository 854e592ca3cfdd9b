/*
 * Makes UPLOAD the current step and stores the given step record in its slot.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object UploadStep : (EventStep) -> Unit {

    override fun invoke(step: EventStep) {
        EventLogService.eventLog.currentStep = Step.UPLOAD
        EventLogService.eventLog.stepUpload = step
    }
}
