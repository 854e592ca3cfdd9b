package com.welnolin.idcheckio.gateway.model.response.pvid

/**
 * This class regroups the device capabilities.
 *
 * @property sdkVersion the SDK version
 * @property osVersion The OS version
 * @property nfcAvailable true if the NFC functionnality is available on the device, false otherwise
 * @property model The device model
 * @property sdkEmrtdActivated true if the eMRTD functionnality is activated on the device, false otherwise
 * @property sdkVideoScanActivated  true if the videoscan functionnality is activated on the device, false otherwise
 */
data class DeviceCapabilitiesCisApi (
    val sdkVersion: String?,
    val osVersion: String?,
    val nfcAvailable: Boolean?,
    val model: String?,
    val sdkEmrtdActivated : Boolean?,
    val sdkVideoScanActivated : Boolean?
)
