/*
 * Fetches the current savings promotion from the repository and converts the payload into a
 * SavingOffer with toSavingOffer. Unlike the wording use cases, it takes no product type and does
 * no location lookup.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.toDomainResult
import com.webank.repo.savings.mapper.toSavingOffer
import com.webank.repo.savings.model.SavingOffer
import javax.inject.Inject

class GetPromotionUseCase @Inject constructor(repository: SavingsRepositoryImpl) {

    private val repository: SavingsRepository = repository

    suspend operator fun invoke(): Result<SavingOffer> {
        return repository.getPromotion().toDomainResult { it.toSavingOffer() }
    }
}
