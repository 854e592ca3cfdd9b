/*
 * Holds a balance as an amount and currency, both kept as strings.
 */
package com.webank.data.account.balance

import androidx.annotation.Keep

@Keep
data class BalanceResponse(
    val amount: String,
    val currency: String
)
