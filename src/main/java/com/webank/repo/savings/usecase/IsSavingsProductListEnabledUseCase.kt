package com.webank.repo.savings.usecase

import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import javax.inject.Inject

class IsSavingsProductListEnabledUseCase @Inject constructor(repository: SavingsRepositoryImpl) {
    /**
     * Held through the SavingsRepository interface rather than the injected implementation type.
     */
    private val repository: SavingsRepository = repository

    // The store's savings_product_list_active flag, read by the repository's isEligible
    suspend operator fun invoke(): Boolean = repository.isEligible()
}
