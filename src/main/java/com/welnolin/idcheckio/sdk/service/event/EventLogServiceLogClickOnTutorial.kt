/*
 * Sets the step's tutorial seconds from the shared tutorial start, so 4200 ms gives 4.2.
 */
package com.welnolin.idcheckio.sdk.service.event

internal object EventLogServiceLogClickOnTutorial: (EventStep) -> Unit {
    override fun invoke(it: EventStep) {
        EventLogService.tutorialStartedTime?.let { startTime ->
            val date = EventLogService.date
            val timeSpentInTutorial = (date - startTime) // ms
            it.timeSpentOnFirstTutorial = (timeSpentInTutorial / 1000f)
        }

        // Cleared even with no start, so a second click cannot overwrite the recorded time.
        EventLogService.tutorialStartedTime = null
    }
}
