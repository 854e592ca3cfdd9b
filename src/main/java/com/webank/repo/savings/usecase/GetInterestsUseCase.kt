/*
 * Loads the interest figures of a savings account from the repository and maps them into an
 * AccountInterest, parsing date strings into local dates.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.toDomainResult
import com.webank.repo.savings.model.AccountInterest
import com.webank.utils.extensions.parseLocalDate
import javax.inject.Inject

class GetInterestsUseCase @Inject constructor(
    repository: SavingsRepositoryImpl,
) {
    private val repository: SavingsRepository = repository

    /**
     * The id argument is passed to the repository as numAcc. Missing boosted and total amounts
     * default to 0.0, and a missing boosted date stays null. The main capitalisation date is
     * parsed unconditionally.
     */
    suspend operator fun invoke(id: String): Result<AccountInterest> = repository.getSavingAccountInterests(numAcc = id)
        .toDomainResult { dto ->
            AccountInterest(
                id = dto.id,
                interestAmount = dto.interestAmount,
                interestCapitalisationDate = dto.interestCapitalisationDate.parseLocalDate(),
                boostedInterestAmount = dto.boostedInterestAmount ?: 0.0,
                boostedInterestCapitalisationDate = dto.boostedInterestCapitalisationDate?.parseLocalDate(),
                totalInterestAmount = dto.totalInterestAmount ?: 0.0,
            )
        }
}
