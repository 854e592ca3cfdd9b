/*
 * Implements IpsRepository over ApiExecutor: each method writes a debug log with the folder uid,
 * then runs the matching API request inside safeApiCall on the held dispatcher and returns its
 * ResultWrapper. The dispatcher defaults to Dispatchers.IO and can be replaced, for instance by a
 * test dispatcher.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.request.FolderUid
import com.welnolin.idcheckio.gateway.model.response.pvid.NotifyIpsEndRequest
import com.welnolin.idcheckio.gateway.model.response.pvid.StartIpsResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * File-level tag shared by both debug log calls in this class.
 */
private const val logTag = "IpsRepositoryImpl"

@Singleton
class IpsRepositoryImpl(
    private val api: ApiExecutor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : IpsRepository {

    override suspend fun notifyEnd(
        folderUid: String,
        success: Boolean,
        errorMsg: ErrorMsg?
    ): ResultWrapper<Unit> {
        LoggingService.writeLog(
            logTag,
            "notifyEnd(folderUid = $folderUid)",
            EnumLogLevel.DEBUG
        )
        return safeApiCall(dispatcher) {
            // The success flag, the optional errorMsg and the folder uid travel together as one
            // NotifyIpsEndRequest body.
            api.notifyEndIpsSession(NotifyIpsEndRequest(folderUid, success, errorMsg))
        }
    }

    override suspend fun startSession(folderUid: String): ResultWrapper<StartIpsResponse> {
        LoggingService.writeLog(
            logTag,
            "startSession(folderUid = $folderUid)",
            EnumLogLevel.DEBUG
        )
        return safeApiCall(dispatcher) {
            // The folder uid is wrapped in a FolderUid body rather than sent as a bare string.
            api.startIpsSession(request = FolderUid(folderUid))
        }
    }
}
