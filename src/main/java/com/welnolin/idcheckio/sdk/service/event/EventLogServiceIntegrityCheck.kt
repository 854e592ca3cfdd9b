/*
 * Copies the given integrity check object onto the shared event log, replacing any earlier value.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.bean.IntegrityCheck

internal class EventLogServiceIntegrityCheck(private val integrityCheck: IntegrityCheck): () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.integrityCheck = integrityCheck
    }
}
