/*
 * Declares the gateway folder operations, all suspending and returning a ResultWrapper. They
 * create a folder in a realm, attach a file, check it and link a document to it. linkDocument
 * carries a Unit payload.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper

interface FileRepository {
    suspend fun createFile(
        realm: String
    ) : ResultWrapper<GatewayResponse>

    suspend fun addAttachment(
        realm: String,
        folderUid: String,
        content: ByteArray,
        filename: String
    ) : ResultWrapper<GatewayResponse>

    suspend fun checkFile(
        realm: String,
        folderUid: String
    ) : ResultWrapper<GatewayResponse>

    suspend fun linkDocument(
        realm: String,
        folderUid: String,
        documentUid: String
    ) : ResultWrapper<Unit>
}
