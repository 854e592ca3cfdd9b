/*
 * Wraps a remote file payload as a document object for callers.
 */
package com.webank.data.credit.repository

import com.webank.core.model.RemoteFileDocumentDto
import com.webank.domain.core.mapper.RemoteConfigDocument

/**
 * Mapper for the documents
 *
 */
object RetrievePdfMapper : (RemoteFileDocumentDto) -> RemoteConfigDocument {
    override fun invoke(fileDocumentDto: RemoteFileDocumentDto): RemoteConfigDocument {
        // The base64 content is handed over as is, with no decoding here.
        return RemoteConfigDocument(fileDocumentDto.b64EncodedContent)
    }
}
