/*
 * Stores the CGU upload flag as a boolean under one key in StoreDataSource, so observers read
 * false until markUploaded writes true.
 */
package com.webank.data.store

import com.webank.data.core.store.StoreDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class CGUDocumentRepositoryImpl @Inject constructor(
    private val dataSource: StoreDataSource
) : CGUDocumentRepository {

    companion object {

        private const val KEY_CGU_DOCUMENT = "cgu_document"
    }

    /**
     * False is passed as the default value for the key.
     */
    override fun observeUploaded(): Flow<Boolean> =
        dataSource.getBooleanFlow(KEY_CGU_DOCUMENT, false)

    override suspend fun markUploaded() =
        dataSource.putBoolean(KEY_CGU_DOCUMENT, true)
}
