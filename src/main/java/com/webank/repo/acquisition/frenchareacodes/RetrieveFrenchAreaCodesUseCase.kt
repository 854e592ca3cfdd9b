/*
 * Hands the repository's French area code list to callers as a Result through the shared convert
 * helper.
 */
package com.webank.repo.acquisition.frenchareacodes

import com.webank.core.model.Result
import com.webank.data.account.FrenchAreaCodesRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convert
import javax.inject.Inject

class RetrieveFrenchAreaCodesUseCase @Inject constructor(
    private val frenchAreaCodesRepository: FrenchAreaCodesRepository
): BaseUseCase() {

    /**
     * The identity mapper leaves each string exactly as retrieveFrenchAreaCodes returned it.
     */
    suspend fun fetchFrenchAreaCodes(): Result<List<String>> =
        frenchAreaCodesRepository.retrieveFrenchAreaCodes()
            .convert(mapper = { it })

}
