/*
 * Copies the given document uid onto the shared event log when invoked.
 */
package com.welnolin.idcheckio.sdk.service.event

internal class EventLogServiceCisDocumentUid(private val cisDocumentUid: String) : () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.cisDocumentUid = cisDocumentUid
    }
}
