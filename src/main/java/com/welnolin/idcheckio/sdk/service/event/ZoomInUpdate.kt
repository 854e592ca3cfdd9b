/*
 * Adds one to the step's zoom-in counter, then logs "zoomIn" to its timeline.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object ZoomInUpdate : (EventStep) -> Unit {

    override fun invoke(step: EventStep) {
        step.eventQA.zoomIn++
        EventLogService.logTimeline(step, "zoomIn")
    }
}
