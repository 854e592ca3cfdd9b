/*
 * Sets the shared event log's gave-up-on-retry flag to true.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object EventLogServiceGaveUpOnRetry : () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.gaveUpOnRetry = true
    }
}
