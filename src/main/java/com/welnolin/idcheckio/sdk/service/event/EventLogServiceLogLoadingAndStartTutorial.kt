/*
 * Closes a step's initial loading period into its loader total and starts the tutorial timer that
 * the click handler reads.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

internal object EventLogServiceLogLoadingAndStartTutorial: (EventStep) -> Unit {
    override fun invoke(it: EventStep) {
        // Skipped once a tutorial time is recorded, so loading is no longer added after that.
        if (it.timeSpentOnFirstTutorial == null) {
            val date = EventLogService.date
            // Measured from the step start, which must already be set or this throws; 3000 ms adds
            // 3.0 seconds.
            val timeSpentLoader = (date - it.stepStartedTime!!) // ms
            val timeSpentLoaderInS = timeSpentLoader / 1000f
            LoggingService.writeLog("EventLogService", "initial time added to loader: $timeSpentLoaderInS", EnumLogLevel.VERBOSE)
            it.timeSpentOnLoader += timeSpentLoaderInS
            EventLogService.loaderStartedTime = null
            EventLogService.tutorialStartedTime = date
        } else {
            LoggingService.writeLog("EventLogService", "logLoadingAndStartTutorial() not executed", EnumLogLevel.VERBOSE)
        }
    }
}
