/*
 * Full account view: identifiers, a Balance, the account type, its AccountOwner, and a
 * thresholdAmount that may be null.
 */
package com.webank.domain.core.mapper

data class AccountDetail(
    val id: String,
    val iban: String,
    val rib: String,
    val bic: String,
    val accountNumber: String,
    val balance: Balance,
    val accountType: String,
    val accountOwner: AccountOwner,
    val thresholdAmount: Int?
)
