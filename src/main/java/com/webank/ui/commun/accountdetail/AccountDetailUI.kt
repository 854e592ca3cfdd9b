/*
 * Account details held as strings; only thresholdAmount may be null.
 */
package com.webank.ui.commun.accountdetail

data class AccountDetailUI(
    val accountNumber: String,
    val accountBalance: String,
    val accountIban: String,
    val accountRib: String,
    val accountBic: String,
    val accountOwner: String,
    val thresholdAmount: String?,
)
