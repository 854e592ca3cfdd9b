/*
 * Implements FileRepository. Each method logs its arguments at DEBUG, builds a request body where
 * one is needed, and runs the matching ApiExecutor call through safeApiCall on the dispatcher,
 * which is IO by default. Callers pass in realm and folder ids. The instance keeps no state beyond
 * the injected api, context and dispatcher. The context serves only to read the device id when a
 * folder is created.
 */
package com.welnolin.idcheckio.gateway.repository

import android.content.Context
import android.util.Base64
import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.request.file.AttachmentRequest
import com.welnolin.idcheckio.gateway.model.request.file.FileRequest
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.DeviceUtils
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class FileRepositoryImpl @Inject constructor(private val api: ApiExecutor, private val context: Context, private val dispatcher: CoroutineDispatcher = Dispatchers.IO
                                             ) : FileRepository {

    companion object {
        /**
         * Tag under which every method of this class logs.
         */
        const val TAG = "FileRepositoryImpl"
    }

    override suspend fun addAttachment(
        realm: String,
        folderUid: String,
        content: ByteArray,
        filename: String
    ): ResultWrapper<GatewayResponse> {
        // The content bytes are not logged, only the filename.
        LoggingService.writeLog(TAG,"addAttachment(realm = $realm, folderUid = $folderUid, filename = $filename)", EnumLogLevel.DEBUG)

        // NO_WRAP keeps the Base64 text on one line with no inserted newlines; for example, 3
        // bytes become 4 characters.
        val body = AttachmentRequest(filename, Base64.encodeToString(content, Base64.NO_WRAP))

        // realm and folderUid pick the folder that gets the attachment.
        return safeApiCall(dispatcher){ api.addAttachment(body, realm, folderUid) }
    }

    override suspend fun checkFile(
        realm: String,
        folderUid: String
    ): ResultWrapper<GatewayResponse> {
        LoggingService.writeLog(TAG,"checkFile(realm = $realm, folderUid = $folderUid)", EnumLogLevel.DEBUG)

        return safeApiCall(dispatcher){ api.checkFile(realm, folderUid) }
    }

    override suspend fun createFile(realm: String): ResultWrapper<GatewayResponse> {
        LoggingService.writeLog(TAG,"createFile(realm = $realm)", EnumLogLevel.DEBUG)

        // The list holds one entry, "deviceId " followed by the value from DeviceUtils.getIMEI.
        // The second argument is a fresh random UUID string on every call, so two calls never send
        // the same one.
        val body = FileRequest(mutableListOf("deviceId ${DeviceUtils.getIMEI(context)}"), UUID.randomUUID().toString())

        return safeApiCall(dispatcher){ api.createFile(body, realm) }
    }

    override suspend fun linkDocument(
        realm: String,
        folderUid: String,
        documentUid: String
    ): ResultWrapper<Unit> {
        LoggingService.writeLog(TAG,"linkDocument(realm = $realm, folderUid = $folderUid, documentUid = $documentUid)", EnumLogLevel.DEBUG)

        // Success here carries only Unit, so callers can check only whether the link succeeded.
        return safeApiCall(dispatcher)
        { api.linkDocument(realm, folderUid, documentUid) }
    }
}
