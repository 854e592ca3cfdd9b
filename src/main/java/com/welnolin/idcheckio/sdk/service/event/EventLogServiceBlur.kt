/*
 * Increments the step's blur count and logs a blur timeline entry.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object EventLogServiceBlur : (EventStep) -> Unit {
    override fun invoke(it: EventStep) {
        it.eventQA.blur = it.eventQA.blur + 1
        EventLogService.logTimeline(it, "blur")
    }
}
