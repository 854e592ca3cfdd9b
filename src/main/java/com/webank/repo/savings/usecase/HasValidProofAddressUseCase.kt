/*
 * Forwards the repository's proof-of-address check and passes its Boolean answer through inside a
 * Result.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.mapResult
import javax.inject.Inject

class HasValidProofAddressUseCase @Inject constructor(
    repository: SavingsRepositoryImpl
) {
    /**
     * Injected as the concrete class but used only through the SavingsRepository interface.
     */
    private val repository: SavingsRepository = repository

    suspend fun hasValidProofAddress(): Result<Boolean> =
        repository.hasValidProofAddress().mapResult { it }
}
