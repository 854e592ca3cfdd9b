/*
 * Loads the savings product of the given type, then checks a first deposit amount against a fixed
 * minimum, the available balance and that product's threshold. A failed product load is returned
 * unchanged.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.domain.core.mapper.Balance
import com.webank.repo.savings.model.SavingsFirstDepositValidity
import com.webank.repo.savings.model.SavingsFirstDepositValidityError
import com.webank.repo.savings.model.product.SavingsProductType
import javax.inject.Inject

class IsFirstDepositValidUseCase @Inject constructor(
    private val getSavingsProductByTypeUseCase: GetSavingsProductByTypeUseCase
) {
    suspend fun validateFirstDeposit(
        balance: Balance,
        amount: Double,
        type: SavingsProductType
    ): Result<SavingsFirstDepositValidity> {
        return getSavingsProductByTypeUseCase.getSavingsProductByType(type, false).let {
            when (it) {
                is Result.Success -> {
                    val product = it.data
                    // Only the first matching rule is reported: amount 60 with balance 50 and
                    // threshold 40 yields EXCEEDS_BALANCE, not EXCEEDS_THRESHOLD.
                    val error = when {
                        (amount < DEFAULT_MINIMUM_FIRST_DEPOSIT_AMOUNT) -> SavingsFirstDepositValidityError.MINIMUM_AMOUNT_NOT_REACHED
                        (amount > balance.amount.toDouble()) -> SavingsFirstDepositValidityError.EXCEEDS_BALANCE
                        (amount > product.thresholdAmount) -> SavingsFirstDepositValidityError.EXCEEDS_THRESHOLD
                        else -> null
                    }
                    // The deposit is valid exactly when no rule matched.
                    Result.Success(SavingsFirstDepositValidity(error == null, error))
                }
                is Result.Failure -> it
            }
        }
    }

    companion object {
        /**
         * Compared with a Double amount, so 10.0 passes and 9.99 fails.
         */
        private const val DEFAULT_MINIMUM_FIRST_DEPOSIT_AMOUNT = 10
    }
}
