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
        val currentCount = storeRepository.getAll()[SUCCESS_ACTIONS_COUNT_KEY] as? Long ?: 0L
        storeRepository.putLong(SUCCESS_ACTIONS_COUNT_KEY, currentCount + 1)
    }
}

/** The count of successful operations that leads to the in-app review prompt. */
const val SUCCESS_ACTIONS_COUNT_KEY = "in_app_review_success_actions_count"
