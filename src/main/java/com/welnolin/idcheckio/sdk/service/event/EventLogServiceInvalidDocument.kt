/*
 * Increments the step's invalid-document count, then logs an invalidDocument timeline entry for
 * it.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object EventLogServiceInvalidDocument: (EventStep) -> Unit {
    override fun invoke(it: EventStep) {
        it.eventQA.invalidDocument = it.eventQA.invalidDocument + 1
        EventLogService.logTimeline(it, "invalidDocument")
    }
}
