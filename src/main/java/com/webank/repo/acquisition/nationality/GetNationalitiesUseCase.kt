/*
 * Loads nationalities through the injected local repository and turns each record into a Country
 * with toCountry, keeping the outcome inside the same Result wrapper.
 */
package com.webank.repo.acquisition.nationality

import com.webank.data.account.NationalitiesLocalRepository
import com.webank.data.account.NationalitiesRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convert
import com.webank.core.model.Result
import com.webank.repo.acquisition.model.Country
import javax.inject.Inject

class GetNationalitiesUseCase @Inject constructor(
    localRepository: NationalitiesLocalRepository
) : BaseUseCase() {

    /**
     * The local repository is held only as the NationalitiesRepository interface.
     */
    private val repository: NationalitiesRepository = localRepository

    suspend fun getNationalities(): Result<List<Country>> {
        // The list is mapped in order, one Country per record.
        return repository.getNationalities().convert { nationalities ->
            nationalities.map { nationality ->
                nationality.toCountry()
            }
        }
    }
}
