package com.webank.domain.core

import com.webank.data.core.store.StoreSecuredDataSource

import javax.inject.Inject

/**
 * Holds the secured store, and no save operation is declared here.
 */
class SaveLocalAccountNumberUseCase @Inject constructor(
    private val repository: StoreSecuredDataSource
) : BaseUseCase()
