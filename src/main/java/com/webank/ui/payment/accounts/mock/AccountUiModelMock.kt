/*
 * Fixed sample data: one current account and two CSL savings accounts, all with null balances.
 */
package com.webank.ui.payment.accounts.mock

import com.bforbank.android.R
import com.webank.ui.payment.accounts.model.AccountUiModel

val mockCurrentAccount = AccountUiModel.Internal(
    id = "917132b3-3f40-4bdd-bfb0-15d845126d0f",
    nameRes = R.string.common_current_account,
    number = "483200000012345864",
    iban = "FR7612456785947603257395987",
    balance = null,
    minimumBalance = null,
    isCSL = false
)

private val savingAccount = AccountUiModel.Internal(
    id = "15d845126d0f-3f40-4bdd-bfb0-917132b3",
    nameRes = R.string.common_saving_account_bforbank,
    number = "832000000123458644",
    iban = "FR7612456785947603257395987",
    balance = null,
    minimumBalance = null,
    isCSL = true
)

/**
 * The copy changes only the id, so the two CSL entries match in every other field and can be told
 * apart only by id.
 */
val mockAccounts = listOf(mockCurrentAccount, savingAccount, savingAccount.copy(id = "5d845126d0f1-3f40-4bdd-bfb0-917132b3"))
