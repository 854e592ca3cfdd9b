/*
 * Sends document operations (create, add image, checks, video scan status and starts, eMRTD start)
 * to the gateway through ApiExecutor. Every method first writes a DEBUG log line under TAG with
 * the realm and identifiers. It then hands the ApiExecutor call to safeApiCall together with the
 * injected dispatcher. The method returns whatever ResultWrapper safeApiCall produces. The class
 * keeps no state of its own beyond the api and dispatcher it was built with.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.request.document.AddImageRequest
import com.welnolin.idcheckio.gateway.model.request.document.DocumentRequest
import com.welnolin.idcheckio.gateway.model.request.document.FastCheckRequest
import com.welnolin.idcheckio.gateway.model.request.document.StartEmrtdRequest
import com.welnolin.idcheckio.gateway.model.request.document.StartVideoScanRequest
import com.welnolin.idcheckio.gateway.model.response.AddImageResponse
import com.welnolin.idcheckio.gateway.model.response.DocumentResponse
import com.welnolin.idcheckio.gateway.model.response.FastCheckResponse
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.model.response.GetVideoScanStatusResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
internal class DocumentRepositoryImpl @Inject constructor(private val api: ApiExecutor, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) :
    DocumentRepository {

    companion object {
        /**
         * Tag for every log line this class writes, so a search on it finds all repository calls.
         */
        const val TAG = "DocumentRepositoryImpl"
    }

    override suspend fun createDocument(
        realm: String,
        folderUid: String?,
        documentRequest: DocumentRequest
    ): ResultWrapper<DocumentResponse> {
        // From the request, only documentType is logged; a null folderUid prints as "null".
        LoggingService.writeLog(TAG, "createDocument(realm = $realm, folderUid = $folderUid, documentType = ${documentRequest.documentType})", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            // Unlike the other calls, the request object comes first here, ahead of realm and
            // folderUid.
            api.createDocument(documentRequest, realm, folderUid)
        }
    }

    override suspend fun addImage(
        realm: String,
        documentUid: String,
        addImageRequest: AddImageRequest
    ): ResultWrapper<AddImageResponse> {
        // Only identifiers are logged, never the image payload.
        LoggingService.writeLog(TAG, "addImage(realm = $realm, documentUid = $documentUid)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.addImage(realm, documentUid, addImageRequest)
        }
    }

    override suspend fun checkDocument(
        realm: String,
        documentUid: String,
        disableManualAnalysis: Boolean?
    ): ResultWrapper<GatewayResponse> {
        // The log label reads disabledManualAnalysis, so search logs by that spelling.
        LoggingService.writeLog(TAG, "checkDocument(realm = $realm, documentUid = $documentUid, disabledManualAnalysis = $disableManualAnalysis)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            // A null disableManualAnalysis is passed to the api unchanged.
            api.checkDocument(realm, documentUid, disableManualAnalysis)
        }
    }

    override suspend fun fastCheck(
        realm: String,
        documentUid: String,
        disableManualAnalysis: Boolean?,
        fastCheckRequest: FastCheckRequest
    ): ResultWrapper<FastCheckResponse> {
        // The fastCheckRequest body is not written to the log.
        LoggingService.writeLog(TAG, "fastCheck(realm = $realm, documentUid = $documentUid, disableManualAnalysis = $disableManualAnalysis)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.fastCheck(realm, documentUid, disableManualAnalysis, fastCheckRequest)
        }
    }

    override suspend fun getVideoScanStatus(
        realm: String,
        documentUid: String
    ): ResultWrapper<GetVideoScanStatusResponse> {
        LoggingService.writeLog(TAG, "getVideoScanStatus(realm = $realm, documentUid = $documentUid)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.getVideoScanStatus(realm, documentUid)
        }
    }

    /**
     * Unlike the document calls, this one is keyed by folderUid rather than documentUid.
     */
    override suspend fun checkFile(
        realm: String,
        folderUid: String
    ): ResultWrapper<GatewayResponse> {
        LoggingService.writeLog(TAG, "checkFile(realm = $realm, folderUid = $folderUid)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.checkFile(realm, folderUid)
        }
    }

    override suspend fun startEmrtd(
        realm: String,
        documentUid: String,
        startEmrtdRequest: StartEmrtdRequest
    ): ResultWrapper<GatewayResponse> {
        LoggingService.writeLog(TAG, "startEmrtd(realm = $realm, documentUid = $documentUid)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.startEmrtd(realm, documentUid, startEmrtdRequest)
        }
    }

    override suspend fun startVideoProof(
        realm: String,
        documentUid: String,
        startVideoScanRequest: StartVideoScanRequest
    ): ResultWrapper<GatewayResponse> {
        // Logged as startVideoIdScan although the method is startVideoProof and the api call is
        // startVideoScan.
        LoggingService.writeLog(TAG, "startVideoIdScan(realm = $realm, documentUid = $documentUid)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.startVideoScan(realm, documentUid, startVideoScanRequest)
        }
    }
}
