/*
 * Carries client credentials together with device, SDK and framework details for activation.
 */
package com.welnolin.idcheckio.gateway.model.request.activation

import com.welnolin.idcheckio.sdk.bean.Framework

/**
 * Only framework may be null; operatingSystem defaults to uppercase "ANDROID", unlike
 * DeviceCapabilities.
 */
data class ActivationRequest(
    val clientId: String,
    val clientSecret: String,
    val bundleId: String,
    val operatingSystem: String = "ANDROID",
    val deviceId: String,
    val deviceModel: String,
    val sdkVersion: String,
    val framework: Framework?
)
