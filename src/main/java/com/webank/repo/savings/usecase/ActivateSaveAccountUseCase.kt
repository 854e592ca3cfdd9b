/*
 * Opens a savings account by passing the product id, amount and document id to the savings
 * repository, then converting its reply into a domain Result.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.toDomainResult
import javax.inject.Inject

class ActivateSaveAccountUseCase @Inject constructor(
    repository: SavingsRepositoryImpl,
) {
    /**
     * Injected as the concrete class but held as the SavingsRepository interface, so execute can
     * only use interface members.
     */
    private val repository: SavingsRepository = repository

    suspend fun execute(productId: String, amount: Double, documentId: String): Result<Unit> =
        repository.openSavingsAccount(
            productId = productId,
            amount = amount,
            documentId = documentId,
        ).toDomainResult {
        }
}
