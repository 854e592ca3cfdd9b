/*
 * Increments the step's brightness count, then logs a brightness entry on that step's timeline.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object EventLogServiceBrightness: (EventStep) -> Unit {
    override fun invoke(it: EventStep) {
        it.eventQA.brightness = it.eventQA.brightness + 1
        EventLogService.logTimeline(it, "brightness")
    }
}
