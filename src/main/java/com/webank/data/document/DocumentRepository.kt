/*
 * Contract for fetching a document by its type string, wrapped in Result.
 */
package com.webank.data.document

import com.webank.core.model.Document
import com.webank.core.model.Result

interface DocumentRepository {

    suspend fun downloadDocument(documentType: String): Result<Document>

}
