/*
 * Consent flag and reference document uid are required; device capabilities default to null.
 */
package com.welnolin.idcheckio.gateway.model.request.liveness

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities

data class StartLivenessRequest(
    val biometricConsent: Boolean,
    val referenceDocumentUid: String,
    val deviceCapabilities: DeviceCapabilities? = null
)
