/*
 * Sets the shared event log's user-left flag to true when invoked.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object EventLogServiceBack : () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.didUserLeave = true
    }
}
