/*
 * Copies the given client id onto the shared event log when invoked.
 */
package com.welnolin.idcheckio.sdk.service.event

internal class EventLogServiceClientId(private val clientId: String): () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.clientId = clientId
    }
}
