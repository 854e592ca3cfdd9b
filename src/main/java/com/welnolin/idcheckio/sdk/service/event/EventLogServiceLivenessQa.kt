/*
 * Logs a liveness QA timeline entry for each step, with the event name built from the message
 * value.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.service.view.EnumMessageView
import com.welnolin.idcheckio.sdk.utils.StringUtils
import java.util.Locale

internal class EventLogServiceLivenessQa(private val msg: EnumMessageView): (EventStep) -> Unit {
    override fun invoke(it: EventStep) {
        // Locale.ROOT makes the lowercasing independent of the device locale before the camel-case
        // conversion.
        val qaEvent = "LIVENESS_QA_$msg".lowercase(Locale.ROOT)
        EventLogService.logTimeline(it, StringUtils.snakeToCamelCase(qaEvent))
    }
}
