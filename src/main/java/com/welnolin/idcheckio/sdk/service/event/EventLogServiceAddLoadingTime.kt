/*
 * Folds the open loader interval, read from the shared loader start, into the given step's loader
 * total.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

internal object EventLogServiceAddLoadingTime: (EventStep) -> Unit {

    override fun invoke(it: EventStep) {
        EventLogService.loaderStartedTime?.let { startTime ->
            LoggingService.writeLog("EventLogService", "time added to loader: ${(EventLogService.date - startTime) / 1000f}", EnumLogLevel.VERBOSE)
            // A 2500 ms gap adds 2.5 seconds, and clearing the start afterwards keeps it from
            // being counted twice.
            it.timeSpentOnLoader += (EventLogService.date - startTime) / 1000f
            EventLogService.loaderStartedTime = null
        }
    }
}
