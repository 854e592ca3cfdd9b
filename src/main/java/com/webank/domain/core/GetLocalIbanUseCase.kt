package com.webank.domain.core

import com.webank.data.core.store.StoreSecuredDataSource

import javax.inject.Inject

/**
 * Reads the IBAN of the current account kept in the secured store.
 */
class GetLocalIbanUseCase @Inject constructor(
    private val repository: StoreSecuredDataSource
) : BaseUseCase() {
    operator fun invoke(): String? = repository.getString(KEY_IBAN_NUMBER, null)
}
