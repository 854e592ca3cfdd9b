/*
 * Declares how a liveness check is started for a realm, with an optional folder and
 * manual-analysis switch.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper

interface LivenessRepository {
    suspend fun startLiveness(
        realm: String,
        folderUid: String?,
        biometricConsent: Boolean,
        referenceDocumentUid: String,
        disableManualAnalysis: Boolean?
    ): ResultWrapper<GatewayResponse>
}
