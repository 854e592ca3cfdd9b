package com.webank.domain.core.store

import com.webank.data.core.store.StoreDataSource
import com.webank.utils.AppConfig
import javax.inject.Inject

/**
 * A stored value overrides isDevOrMock whether it is true or false.
 */
class IsMemoryAnalyserEnabledUseCase @Inject constructor(
        private val storeDataSource: StoreDataSource,
        private val appConfig: AppConfig
) {

    // Falls back to the app configuration when no value is stored
    suspend fun execute() = storeDataSource.getAll()["memory_analyzer"] as? Boolean ?: appConfig.isDevOrMock()
}
