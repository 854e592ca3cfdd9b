/*
 * Models one account's details as returned by the service, nesting a balance and an owner; @Keep
 * stops code shrinking from removing or renaming it.
 */
package com.webank.data.account.detail

import androidx.annotation.Keep
import com.webank.data.account.balance.BalanceResponse

@Keep
data class AccountDetailDto(
    val id: String,
    val iban: String,
    val rib: String,
    val bic: String,
    val accountNumber: String,
    val balance: BalanceResponse,
    val accountType: String,
    val accountOwner: AccountOwnerDto
)
