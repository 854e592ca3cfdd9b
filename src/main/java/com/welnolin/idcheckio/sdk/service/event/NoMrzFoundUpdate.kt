/*
 * Adds one to the step's no-MRZ-found counter, then logs "noMrzFound" to its timeline.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object NoMrzFoundUpdate : (EventStep) -> Unit {

    override fun invoke(step: EventStep) {
        step.eventQA.noMrzFound++
        EventLogService.logTimeline(step, "noMrzFound")
    }
}
