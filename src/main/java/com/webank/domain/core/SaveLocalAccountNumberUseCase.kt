package com.webank.domain.core

import com.webank.data.core.store.StoreSecuredDataSource

import javax.inject.Inject

/**
 * Keeps the number of the current account in the secured store.
 */
class SaveLocalAccountNumberUseCase @Inject constructor(
    private val repository: StoreSecuredDataSource
) : BaseUseCase() {
    operator fun invoke(accountNumber: String) = repository.putString(KEY_ACCOUNT_CURRENT_NUMBER, accountNumber)
}
