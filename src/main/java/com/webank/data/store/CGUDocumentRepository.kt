/*
 * Exposes whether the CGU document has been uploaded and lets callers record that it was.
 */
package com.webank.data.store

import kotlinx.coroutines.flow.Flow

interface CGUDocumentRepository {

    fun observeUploaded(): Flow<Boolean>

    suspend fun markUploaded()

}
