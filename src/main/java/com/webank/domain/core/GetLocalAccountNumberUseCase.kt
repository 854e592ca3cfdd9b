/*
 * Only exposes the injected secured store and performs no reads itself.
 */
package com.webank.domain.core

import com.webank.data.core.store.StoreSecuredDataSource

import javax.inject.Inject

class GetLocalAccountNumberUseCase @Inject constructor(
    val sharedPreferences: StoreSecuredDataSource
) : BaseUseCase()
