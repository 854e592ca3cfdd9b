/*
 * Stores the emrtd status on the shared event log; a null argument clears any earlier status.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.gateway.model.response.EmrtdStatus

internal class EventLogServiceEmrtdStatus(private val emrtdStatus: EmrtdStatus?): () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.emrtdStatus = emrtdStatus
    }
}
