/*
 * Implements LivenessRepository by logging every argument at debug level and then calling
 * ApiExecutor.startLiveness through safeApiCall on the held dispatcher, which defaults to
 * Dispatchers.IO. Only biometricConsent and referenceDocumentUid go into the StartLivenessRequest
 * body. Realm, folderUid and disableManualAnalysis are passed to the API call as separate
 * arguments, and nulls are forwarded unchanged.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.request.liveness.StartLivenessRequest
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class LivenessRepositoryImpl @Inject constructor(
    private val api: ApiExecutor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LivenessRepository {

    override suspend fun startLiveness(
        realm: String,
        folderUid: String?,
        biometricConsent: Boolean,
        referenceDocumentUid: String,
        disableManualAnalysis: Boolean?
    ): ResultWrapper<GatewayResponse> {
        LoggingService.writeLog(
            TAG,
            "startLiveness(realm = $realm, folderUid = $folderUid, biometricConsent = $biometricConsent, referenceDocumentUid = $referenceDocumentUid,disableManualAnalysis = $disableManualAnalysis)",
            EnumLogLevel.DEBUG
        )
        // Built before safeApiCall, so this runs on the caller's context; only the API call itself
        // moves to the dispatcher.
        val startLivenessRequest = StartLivenessRequest(biometricConsent, referenceDocumentUid)

        return safeApiCall(dispatcher) {
            api.startLiveness(
                startLivenessRequest,
                realm,
                folderUid,
                disableManualAnalysis
            )
        }
    }

    companion object {
        /**
         * Tag for this class's debug log lines.
         */
        const val TAG = "LivenessRepositoryImpl"
    }
}
