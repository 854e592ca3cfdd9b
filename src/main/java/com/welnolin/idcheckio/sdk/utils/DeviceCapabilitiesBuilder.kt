/*
 * Binds a Context at construction and passes it, with the given CaptureParams, to the top-level
 * buildDeviceCapabilities function.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities
import com.welnolin.idcheckio.sdk.bean.CaptureParams

class DeviceCapabilitiesBuilder(private val context: Context): IDeviceCapabilitiesBuilder {

    override fun buildDeviceCapabilities(captureParams: CaptureParams): DeviceCapabilities {
        return buildDeviceCapabilities(captureParams, context)
    }
}
