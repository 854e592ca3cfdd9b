/*
 * Fetches the promotion tied to an id from the savings repository and converts the returned DTO
 * with the toSavingOffer mapper into a SavingOffer wrapped in a domain Result.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.toDomainResult
import com.webank.repo.savings.mapper.toSavingOffer
import com.webank.repo.savings.model.SavingOffer
import javax.inject.Inject

class GetAffectedPromotionUseCase @Inject constructor(
    repository: SavingsRepositoryImpl,
) {
    private val repository: SavingsRepository = repository

    suspend operator fun invoke(id: String): Result<SavingOffer> = repository.getAffectedPromotion(id).toDomainResult { dto ->
        dto.toSavingOffer()
    }
}
