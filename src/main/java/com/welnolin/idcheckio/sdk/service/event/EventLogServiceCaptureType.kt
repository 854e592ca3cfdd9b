/*
 * Stores the capture type and stamps the capture start time that the end-of-capture duration is
 * measured from.
 */
package com.welnolin.idcheckio.sdk.service.event

internal class EventLogServiceCaptureType(private val eventCaptureType: EventCaptureType): () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.captureType = eventCaptureType
        EventLogService.eventLog.captureStartedTime = EventLogService.date
    }
}
