/*
 * Stores the online context in the shared event log each time it is invoked.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.bean.OnlineContext

internal class OnlineContextSetter(private val onlineContext: OnlineContext) : () -> Unit {

    override fun invoke() {
        EventLogService.eventLog.onlineContext = onlineContext
    }
}
