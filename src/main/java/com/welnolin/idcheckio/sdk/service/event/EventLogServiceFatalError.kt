/*
 * Stores the given error message, or null to clear it, as the log's fatal error.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg

internal class EventLogServiceFatalError(private val fatalError: ErrorMsg?) : () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.fatalError = fatalError
    }
}
