/*
 * Increments the step's device-unstable count, then logs a deviceUnstable entry on its timeline.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object EventLogServiceDeviceUnstable: (EventStep) -> Unit {
    override fun invoke(it: EventStep) {
        it.eventQA.deviceUnstable = it.eventQA.deviceUnstable + 1
        EventLogService.logTimeline(it, "deviceUnstable")
    }
}
