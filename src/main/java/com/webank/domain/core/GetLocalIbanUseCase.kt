package com.webank.domain.core

import com.webank.data.core.store.StoreSecuredDataSource

import javax.inject.Inject

/**
 * Receives the secured store as repository, and declares nothing else.
 */
class GetLocalIbanUseCase @Inject constructor(
    private val repository: StoreSecuredDataSource
) : BaseUseCase()
