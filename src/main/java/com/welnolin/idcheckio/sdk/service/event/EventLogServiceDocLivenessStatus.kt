/*
 * Stores the document liveness status, possibly null, on the shared event log, overwriting any
 * earlier value.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus

internal class EventLogServiceDocLivenessStatus(private val docLivenessStatus: VideoScanStatus?) : () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.docLivenessStatus = docLivenessStatus
    }
}
