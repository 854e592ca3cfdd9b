/*
 * Records the given type on the shared event log as its enum constant name string.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.interfaces.cis.CISType

internal class EventLogServiceCisType(private val cisType: CISType) : () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.cisType = cisType.name
    }
}
