/*
 * Holds an account balance as a Double amount plus a currency string.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class SavingAccountBalanceDto(
    val amount: Double,
    val currency: String
)
