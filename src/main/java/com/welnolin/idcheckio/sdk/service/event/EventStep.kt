/*
 * Holds timing, retry and QA data for one step; addDate closes the step.
 */
package com.welnolin.idcheckio.sdk.service.event

import java.util.Date

data class EventStep(
    var stepStartedTime: Long? = null,
    var stepEndedTime: Long? = null,
    var stepDuration: Float? = null,
    var nbRetryDone: Int? = null,
    var useUpload: Boolean? = null,
    val eventQA: EventQA = EventQA(),
    var retryCause: String = "",
    var timeSpentOnLoader: Float = 0f,
    var timeSpentOnFirstTutorial : Float? = null
) {

    fun addDate() {
        stepEndedTime = Date().time
        // Throws if stepStartedTime is null; for example, 1000 to 3500 ms gives 2.5 seconds.
        stepDuration = ((stepEndedTime?.minus(stepStartedTime!!))?.div(1000f))
    }

}
