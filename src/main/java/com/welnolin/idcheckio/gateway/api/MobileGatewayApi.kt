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
import com.welnolin.idcheckio.sdk.service.event.EventLog

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Mobile Gateway endpoints.
 */
interface MobileGatewayApi {

    /**
     * Activates the SDK.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("conf/activate")
    suspend fun activate(
        @Body body: ActivationRequest,
    ): ActivationResponse

    /**
     * Add an attachment to a file.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("cis/v1/{realm}/file/{uid}/attachment")
    suspend fun addAttachment(
        @Body body: AttachmentRequest,
        @Path("realm") realm: String,
        @Path("uid") uid: String,
    ): GatewayResponse

    /**
     * Add an image to be analyzed and associated to the document.
     */
    @POST("cis/v1/{realm}/document/{documentUid}/addImage")
    suspend fun addImage(
        @Path("realm") realm: String,
        @Path("documentUid") documentUid: String,
        @Body body: AddImageRequest,
    ): AddImageResponse

    /**
     * Analyze a previously submitted document.
     */
    @POST("cis/v1/{realm}/document/{uid}/check")
    suspend fun checkDocument(
        @Path("realm") realm: String,
        @Path("uid") uid: String,
        @Query("disableManualAnalysis") disableManualAnalysis: Boolean?,
    ): GatewayResponse

    /**
     * Launch the analysis of all documents linked to a file.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("cis/v1/{realm}/file/{folderUid}/check")
    suspend fun checkFile(
        @Path("realm") realm: String,
        @Path("folderUid") folderUid: String,
    ): GatewayResponse

    /**
     * Initialize a document to be created.
     * See [fastCheck] for the document, check and associate operation in one request.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("cis/v1/{realm}/document")
    suspend fun createDocument(
        @Body body: DocumentRequest,
        @Path("realm") realm: String,
        @Query("fileUid") fileUid: String?,
    ): DocumentResponse

    /**
     * Create a new file.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("cis/v1/{realm}/file")
    suspend fun createFile(
        @Body body: FileRequest,
        @Path("realm") realm: String,
    ): GatewayResponse

    /**
     * Create, check, associate, in a single operation.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("cis/v1/{realm}/document/{documentUid}/fastcheck")
    suspend fun fastCheck(
        @Path("realm") realm: String,
        @Path("documentUid") documentUid: String,
        @Query("disableManualAnalysis") disableManualAnalysis: Boolean?,
        @Body body: FastCheckRequest,
    ): FastCheckResponse

    /**
     * Retrieves SDK configuration for an activated SDK.
     */
    @GET("conf/sdk")
    @Headers("Content-Type:application/json;charset=UTF-8")
    suspend fun getCustomerConfiguration(): CustomerConfiguration

    /**
     * Retrieves a Keycloak access token
     */
    @FormUrlEncoded
    @POST("auth/protocol/openid-connect/token")
    suspend fun getKeycloakAccessToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String? = "client_credentials",
    ): KeycloakTokenResponse

    /**
     * Retrieves a task status.
     * This service could wait for a task to be finished.
     */
    @GET("cis/v1/{realm}/task/{taskId}")
    suspend fun getTaskStatus(
        @Path("realm") realm: String,
        @Path("taskId") taskId: String,
        @Query("waitTime") waitTime: Int? = null,
    ): TaskResponse

    /**
     * Retrieves video scan status.
     */
    @GET("cis/v1/{realm}/document/{documentUid}/videoscan")
    @Headers("Content-Type:application/json;charset=UTF-8")
    suspend fun getVideoScanStatus(
        @Path("realm") realm: String,
        @Path("documentUid") documentUid: String,
    ): GetVideoScanStatusResponse

    /**
     * Link a previously analyzed document with a given file for further analyses.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("cis/v1/{realm}/file/{folderUid}/link/{documentUid}")
    suspend fun linkDocument(
        @Path("realm") realm: String,
        @Path("folderUid") folderUid: String,
        @Path("documentUid") documentUid: String,
    )

    /**
     * Notify the end of an IPS session.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("ips/notifyend")
    suspend fun notifyEndIpsSession(
        @Body request: NotifyIpsEndRequest,
    )

    /**
     * Logs an event.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("event/log")
    suspend fun sendEventLog(
        @Body eventLog: EventLog,
        @Header("Authorization") authHeader: String,
    )

    /**
     * Start the reading of an electronic passport.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("cis/v1/{realm}/document/{documentUid}/emrtd")
    suspend fun startEmrtd(
        @Path("realm") realm: String,
        @Path("documentUid") documentUid: String,
        @Body startEmrtdRequest: StartEmrtdRequest,
    ): GatewayResponse

    /**
     * Starts an IPS session.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("ips/start")
    suspend fun startIpsSession(
        @Body request: FolderUid,
    ): StartIpsResponse

    /**
     * Starts a liveness session.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("cis/v1/{realm}/liveness")
    suspend fun startLiveness(
        @Body body: StartLivenessRequest,
        @Path("realm") realm: String,
        @Query("fileUid") fileUid: String?,
        @Query("disableManualAnalysis") disableManualAnalysis: Boolean?,
    ): GatewayResponse

    /**
     * Upload a video scan of the client
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("cis/v1/{realm}/document/{documentUid}/videoscan")
    suspend fun startVideoScan(
        @Path("realm") realm: String,
        @Path("documentUid") documentUid: String,
        @Body body: StartVideoScanRequest,
    ): GatewayResponse
}
