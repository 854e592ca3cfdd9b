/*
 * Copies the given folder uid onto the shared event log when invoked.
 */
package com.welnolin.idcheckio.sdk.service.event

internal class EventLogServiceCisFolderUid(private val cisFolderUid: String) : () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.cisFolderUid = cisFolderUid
    }
}
