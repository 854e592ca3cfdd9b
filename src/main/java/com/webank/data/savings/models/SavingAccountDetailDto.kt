/*
 * Describes one savings account with its identifiers, status, balance and owner; iban may be null,
 * and thresholdAmount defaults to null when omitted.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class SavingAccountDetailDto(
    val id: String,
    val iban: String?,
    val status: String,
    val rib: String,
    val accountNumber: String,
    val balance: SavingAccountBalanceDto,
    val accountOwner: AccountOwnerDto,
    val thresholdAmount: Int? = null
)
