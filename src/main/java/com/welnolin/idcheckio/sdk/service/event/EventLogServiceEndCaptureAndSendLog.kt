/*
 * Stamps the capture end from the wall clock; if a start exists, the duration is their gap in
 * seconds, so 90000 ms gives 90.0.
 */
package com.welnolin.idcheckio.sdk.service.event

import java.util.Date

internal object EventLogServiceEndCaptureAndSendLog: () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.captureEndedTime = Date().time
        EventLogService.eventLog.captureStartedTime?.let { startTime ->
            EventLogService.eventLog.captureDuration = (EventLogService.eventLog.captureEndedTime!! - startTime) / 1000.0f
        }
    }
}
