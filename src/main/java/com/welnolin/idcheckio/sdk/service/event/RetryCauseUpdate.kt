/*
 * Appends a retry cause to a step as "elapsed-name|", with the elapsed value counted from the
 * step's start time.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.utils.StringUtils

import java.util.Locale

internal class RetryCauseUpdate(private val msg: String) : (EventStep) -> Unit {

    override fun invoke(step: EventStep) {
        val nameOfException = StringUtils.snakeToCamelCase(msg.lowercase(Locale.ROOT))
        // The !! throws if the step has no start time; for example, a difference of 2500 gives
        // 2.5.
        val timeBetween =
            (EventLogService.date - step.stepStartedTime!!) / 1000f
        step.retryCause += "$timeBetween-$nameOfException|"
    }
}
