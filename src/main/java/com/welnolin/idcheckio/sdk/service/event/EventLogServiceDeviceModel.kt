/*
 * Reads the device model name at call time and stores it on the event log.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.utils.DeviceUtils

internal object EventLogServiceDeviceModel: () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.deviceModel = DeviceUtils.modelName
    }
}
