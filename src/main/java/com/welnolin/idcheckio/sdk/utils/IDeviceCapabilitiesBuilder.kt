package com.welnolin.idcheckio.sdk.utils

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities
import com.welnolin.idcheckio.sdk.bean.CaptureParams

/**
 * This class is used to build the [DeviceCapabilities] with the device informations and the capture options set in the [CaptureParams]
 * To build [DeviceCapabilities] only the [CaptureParams] is needed
 */
interface IDeviceCapabilitiesBuilder {
    /**
     * Builds [DeviceCapabilities] with the device information and choices made using [CaptureParams]
     * @param captureParams is used to build the [DeviceCapabilities] with user capture options
     */
    fun buildDeviceCapabilities(captureParams: CaptureParams): DeviceCapabilities
}
