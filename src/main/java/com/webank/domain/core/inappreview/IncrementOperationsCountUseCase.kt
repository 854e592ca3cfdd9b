package com.webank.domain.core.inappreview

import com.webank.data.core.store.StoreDataSource
import javax.inject.Inject

class IncrementOperationsCountUseCase @Inject constructor(
    val storeRepository: StoreDataSource
) {

    /**
     * A missing stored value counts as 0, so the first call stores 1.
     */
    suspend fun execute() {
        val currentTimestamp = storeRepository.getTimestamp() ?: 0L
        storeRepository.putLong(currentTimestamp + 1)
    }
}
