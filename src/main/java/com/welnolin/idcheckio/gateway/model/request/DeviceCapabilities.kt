/*
 * Groups nullable device details with defaulted platform and protocol fields into one immutable
 * request value.
 */
package com.welnolin.idcheckio.gateway.model.request

import com.welnolin.idcheckio.gateway.model.request.document.EmrtdOptions
import com.welnolin.idcheckio.sdk.bean.CaptureParams

/**
 * Callers who omit the last two arguments get "Android" and the BAC and SAC protocols, in that
 * order.
 */
data class DeviceCapabilities(
    val deviceModel: String?,
    val mobileSdKVersion: String?,
    val osVersion: String?,
    val emrtdOptions: EmrtdOptions?,
    val captureParams: CaptureParams?,
    val operatingSystem: String = "Android",
    val supportedProtocols: List<NfcProtocols> = listOf(NfcProtocols.BAC, NfcProtocols.SAC)
)
