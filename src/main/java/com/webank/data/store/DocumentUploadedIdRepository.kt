/*
 * Holds a single uploaded document id in memory, shared through the singleton.
 */
package com.webank.data.store

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DocumentUploadedIdRepository @Inject constructor() {

    internal var uploadedDocumentId: String? = null
}
