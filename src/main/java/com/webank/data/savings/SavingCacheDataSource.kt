/*
 * Holds one in-memory copy of the savings products response, which stays null until a fetch stores
 * it.
 */
package com.webank.data.savings

import com.webank.data.savings.models.SavingProductsDto
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

@dagger.Module
@InstallIn(SingletonComponent::class)
class SavingCacheDataSource @Inject constructor() {
    var savingProducts: SavingProductsDto? = null
}
