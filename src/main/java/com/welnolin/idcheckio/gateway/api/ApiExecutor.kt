/*
 * Routes every Mobile Gateway call to one of two injected MobileGatewayApi clients, chosen by the
 * SDK's current environment. ApiExecutor itself implements MobileGatewayApi, so callers depend
 * only on the interface and never pick a client themselves. Each override calls getApi() afresh
 * and forwards its arguments unchanged and in the same order. It returns the delegate's result or
 * lets the delegate's exception propagate. Because Idcheckio.environment is read on each call
 * rather than at construction, changing the environment later redirects subsequent requests.
 */
package com.welnolin.idcheckio.gateway.api

import com.welnolin.idcheckio.gateway.model.request.FolderUid
import com.welnolin.idcheckio.gateway.model.request.activation.ActivationRequest
import com.welnolin.idcheckio.gateway.model.request.document.AddImageRequest
import com.welnolin.idcheckio.gateway.model.request.document.DocumentRequest
import com.welnolin.idcheckio.gateway.model.request.document.FastCheckRequest
import com.welnolin.idcheckio.gateway.model.request.document.StartEmrtdRequest
import com.welnolin.idcheckio.gateway.model.request.document.StartVideoScanRequest
import com.welnolin.idcheckio.gateway.model.request.file.AttachmentRequest
import com.welnolin.idcheckio.gateway.model.request.file.FileRequest
import com.welnolin.idcheckio.gateway.model.request.liveness.StartLivenessRequest
import com.welnolin.idcheckio.gateway.model.response.ActivationResponse
import com.welnolin.idcheckio.gateway.model.response.AddImageResponse
import com.welnolin.idcheckio.gateway.model.response.CustomerConfiguration
import com.welnolin.idcheckio.gateway.model.response.DocumentResponse
import com.welnolin.idcheckio.gateway.model.response.FastCheckResponse
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.model.response.GetVideoScanStatusResponse
import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse
import com.welnolin.idcheckio.gateway.model.response.TaskResponse
import com.welnolin.idcheckio.gateway.model.response.pvid.NotifyIpsEndRequest
import com.welnolin.idcheckio.gateway.model.response.pvid.StartIpsResponse
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.event.EventLog

import javax.inject.Inject

/**
 * apiDev serves the environments listed in isDevEnv and api serves every other one; both must
 * support the whole interface, since any method may be routed to either.
 */
class ApiExecutor @Inject constructor(
    private val api: MobileGatewayApi,
    private val apiDev: MobileGatewayApi,
) : MobileGatewayApi {

    /**
     * Evaluated on every request, so no client is cached; a request already in flight keeps the
     * client it started with.
     */
    private fun getApi() = if (isDevEnv()) apiDev else api

    /**
     * Eight SdkEnvironmentInternal values count as development, and any value not listed here
     * falls through to api. For example, PREPROD selects apiDev, while an unlisted value selects
     * api.
     */
    private fun isDevEnv(): Boolean = with(Idcheckio) {
        environment == SdkEnvironmentInternal.LOCALHOST ||
                environment == SdkEnvironmentInternal.NONE ||
                environment == SdkEnvironmentInternal.AQUILA ||
                environment == SdkEnvironmentInternal.VAGONBREI ||
                environment == SdkEnvironmentInternal.ANSER ||
                environment == SdkEnvironmentInternal.QUALIF ||
                environment == SdkEnvironmentInternal.QUALIF_FEATURE ||
                environment == SdkEnvironmentInternal.PREPROD
    }

    /**
     * Exceptions from the delegate are not caught here, so Retrofit's network and HTTP errors
     * reach the caller unchanged.
     */
    override suspend fun activate(body: ActivationRequest): ActivationResponse = getApi().activate(body)

    override suspend fun addAttachment(
        body: AttachmentRequest,
        realm: String,
        uid: String,
    ): GatewayResponse = getApi().addAttachment(body, realm, uid)

    override suspend fun addImage(
        realm: String,
        documentUid: String,
        body: AddImageRequest,
    ): AddImageResponse = getApi().addImage(realm, documentUid, body)

    override suspend fun checkDocument(
        realm: String,
        uid: String,
        disableManualAnalysis: Boolean?,
    ): GatewayResponse = getApi().checkDocument(realm, uid, disableManualAnalysis)

    override suspend fun checkFile(realm: String, folderUid: String): GatewayResponse = getApi().checkFile(realm, folderUid)

    /**
     * A null fileUid is likewise dropped from the query string by Retrofit.
     */
    override suspend fun createDocument(
        body: DocumentRequest,
        realm: String,
        fileUid: String?,
    ): DocumentResponse = getApi().createDocument(body, realm, fileUid)

    override suspend fun createFile(body: FileRequest, realm: String): GatewayResponse = getApi().createFile(body, realm)

    override suspend fun fastCheck(
        realm: String,
        documentUid: String,
        disableManualAnalysis: Boolean?,
        body: FastCheckRequest
    ): FastCheckResponse = getApi().fastCheck(realm, documentUid, disableManualAnalysis, body)

    override suspend fun getCustomerConfiguration(): CustomerConfiguration = getApi().getCustomerConfiguration()

    /**
     * Callers that omit grantType through ApiExecutor still get the interface default
     * "client_credentials", because Kotlin overrides inherit the base declaration's default
     * values.
     */
    override suspend fun getKeycloakAccessToken(
        clientId: String,
        clientSecret: String,
        grantType: String?,
    ): KeycloakTokenResponse = getApi().getKeycloakAccessToken(clientId, clientSecret, grantType)

    /**
     * waitTime also inherits its null default from the interface, which leaves the waitTime query
     * out of the request.
     */
    override suspend fun getTaskStatus(
        realm: String,
        taskId: String,
        waitTime: Int?,
    ): TaskResponse = getApi().getTaskStatus(realm, taskId, waitTime)

    override suspend fun getVideoScanStatus(
        realm: String,
        documentUid: String,
    ): GetVideoScanStatusResponse = getApi().getVideoScanStatus(realm, documentUid)

    /**
     * Returns Unit, inferred from the delegate, as do notifyEndIpsSession and sendEventLog;
     * success is signalled only by not throwing.
     */
    override suspend fun linkDocument(realm: String, folderUid: String, documentUid: String) = getApi().linkDocument(realm, folderUid, documentUid)

    override suspend fun notifyEndIpsSession(request: NotifyIpsEndRequest) = getApi().notifyEndIpsSession(request)

    /**
     * authHeader becomes the Authorization header exactly as given, so any scheme prefix must
     * already be part of the string.
     */
    override suspend fun sendEventLog(eventLog: EventLog, authHeader: String) = getApi().sendEventLog(eventLog, authHeader)

    override suspend fun startEmrtd(
        realm: String,
        documentUid: String,
        startEmrtdRequest: StartEmrtdRequest,
    ): GatewayResponse = getApi().startEmrtd(realm, documentUid, startEmrtdRequest)

    override suspend fun startIpsSession(request: FolderUid): StartIpsResponse = getApi().startIpsSession(request)

    override suspend fun startLiveness(
        body: StartLivenessRequest,
        realm: String,
        fileUid: String?,
        disableManualAnalysis: Boolean?,
    ): GatewayResponse = getApi().startLiveness(body, realm, fileUid, disableManualAnalysis)

    /**
     * Arguments follow the order realm, documentUid, body, whereas createDocument and
     * startLiveness put the body first, so positional calls must match each signature.
     */
    override suspend fun startVideoScan(
        realm: String,
        documentUid: String,
        body: StartVideoScanRequest,
    ): GatewayResponse = getApi().startVideoScan(realm, documentUid, body)
}
