/*
 * Declares suspending document operations against a gateway, each scoped by a realm string and
 * returning its outcome inside a ResultWrapper rather than as a bare response. Most calls address
 * one document by its uid, while createDocument and checkFile work at folder level instead.
 */
package com.welnolin.idcheckio.gateway.repository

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

interface DocumentRepository {
    /**
     * folderUid is nullable here, so a document can be created without naming a folder; checkFile,
     * by contrast, requires one.
     */
    suspend fun createDocument(realm: String,
                               folderUid: String?,
                               documentRequest: DocumentRequest): ResultWrapper<DocumentResponse>
    suspend fun addImage(realm: String,
                         documentUid: String,
                         addImageRequest: AddImageRequest): ResultWrapper<AddImageResponse>
    /**
     * disableManualAnalysis is a nullable Boolean, so implementations can tell an omitted flag
     * apart from an explicit false; fastCheck takes the same flag alongside its request body.
     */
    suspend fun checkDocument(realm: String,
                              documentUid: String,
                              disableManualAnalysis: Boolean?): ResultWrapper<GatewayResponse>
    suspend fun fastCheck(realm: String,
                          documentUid: String,
                          disableManualAnalysis: Boolean?,
                          fastCheckRequest: FastCheckRequest): ResultWrapper<FastCheckResponse>
    suspend fun startEmrtd(realm: String,
                           documentUid: String,
                           startEmrtdRequest: StartEmrtdRequest): ResultWrapper<GatewayResponse>
    suspend fun startVideoProof(realm: String,
                                documentUid: String,
                                startVideoScanRequest: StartVideoScanRequest): ResultWrapper<GatewayResponse>
    suspend fun checkFile(realm: String, folderUid: String): ResultWrapper<GatewayResponse>
    /**
     * checkDocument, startEmrtd, startVideoProof and checkFile return the generic GatewayResponse,
     * but this call yields its own response type.
     */
    suspend fun getVideoScanStatus(realm: String, documentUid: String): ResultWrapper<GetVideoScanStatusResponse>
}
