/*
 * Internal account with id, IBAN, number and type; balance and minimum balance may be null.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep
import com.webank.data.account.balance.BalanceResponse

@Keep
data class InternalAccountDto(
    val id: String,
    val iban: String,
    val accountNumber: String,
    val type: String,
    val balance: BalanceResponse?,
    val minimumBalance: BalanceResponse?,
)
