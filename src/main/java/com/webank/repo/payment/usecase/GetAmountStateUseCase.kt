package com.webank.repo.payment.usecase

import javax.inject.Inject

class GetAmountStateUseCase @Inject constructor(){

    companion object {
        // True when the balance left after the amount would fall below the minimum account balance.
        fun isAboveBalance(amount: String, availableBalance: String?, minimumAccountBalance: String?): Boolean {
            val balanceValue = availableBalance?.toDoubleOrNull() ?: return false
            val minBalanceValue = minimumAccountBalance?.toDoubleOrNull() ?: return false
            val amountValue = amount.toDoubleOrNull() ?: return false
            // The comparison is strict, so a remainder exactly equal to the minimum gives false.
            return (balanceValue - amountValue) < minBalanceValue
        }
    }

}
