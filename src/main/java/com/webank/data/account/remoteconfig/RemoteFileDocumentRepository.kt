/*
 * Declares how a remote file document is fetched, identified by namespace, file name and document
 * id, with the outcome returned as a Result.
 */
package com.webank.data.account.remoteconfig

import com.webank.core.model.RemoteFileDocumentDto
import com.webank.utils.model.Result

interface RemoteFileDocumentRepository {

    suspend fun retrieveRemoteFileDocument(namespace: String, fileName: String, documentId: String): Result<RemoteFileDocumentDto>

}
