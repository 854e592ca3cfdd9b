/*
 * Stores the given flag under memory_analyzer, the key IsMemoryAnalyserEnabledUseCase reads before
 * falling back to app configuration.
 */
package com.webank.domain.core.store

import com.webank.data.core.store.StoreDataSource
import javax.inject.Inject

class SetMemoryAnalyserEnableUseCase @Inject constructor(
        private val storeDataSource: StoreDataSource
) {
    suspend fun execute(enabled: Boolean) = storeDataSource.putBoolean("memory_analyzer", enabled)
}
