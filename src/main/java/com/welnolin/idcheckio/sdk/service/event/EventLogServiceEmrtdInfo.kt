/*
 * Stores the given error text, possibly null, as the log's emrtd info.
 */
package com.welnolin.idcheckio.sdk.service.event

internal class EventLogServiceEmrtdInfo(private val idcheckioError: String?): () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.emrtdInfo = idcheckioError
    }
}
