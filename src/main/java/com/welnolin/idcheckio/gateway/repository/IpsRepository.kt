/*
 * Declares the IPS session operations: start a session for a folder and report its outcome, each
 * returning a ResultWrapper.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.pvid.StartIpsResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg

interface IpsRepository {
    suspend fun startSession(folderUid: String): ResultWrapper<StartIpsResponse>
    suspend fun notifyEnd(folderUid: String, success: Boolean, errorMsg: ErrorMsg?): ResultWrapper<Unit>
}
