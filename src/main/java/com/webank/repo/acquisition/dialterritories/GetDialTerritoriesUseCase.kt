/*
 * Fetches dial territories from the repository and uses convert with a mapper to turn each
 * DialTerritoryDto into the acquisition-layer DialTerritory model inside a Result.
 */
package com.webank.repo.acquisition.dialterritories

import com.webank.core.model.Result
import com.webank.data.account.DialTerritoriesRepository
import com.webank.data.account.DialTerritoriesRepositoryImpl
import com.webank.data.account.DialTerritoryDto
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convert
import com.webank.repo.acquisition.dialterritories.models.DialTerritory
import javax.inject.Inject

class GetDialTerritoriesUseCase @Inject constructor(repository: DialTerritoriesRepositoryImpl) : BaseUseCase() {
    /**
     * The injected implementation is stored under the DialTerritoriesRepository interface type, so
     * calls go through that interface.
     */
    private val repository: DialTerritoriesRepository = repository

    suspend fun fetchDialTerritories(): Result<List<DialTerritory>> =
        repository.getDialTerritories().convert(mapper = { response: List<DialTerritoryDto> ->
            response.map {
                // Each field is copied one-to-one, and map keeps the repository's list order.
                DialTerritory(
                    territory = it.territory,
                    flag = it.flag,
                    dialCode = it.dialCode,
                    alpha2 = it.alpha2,
                )
            }
        })
}
