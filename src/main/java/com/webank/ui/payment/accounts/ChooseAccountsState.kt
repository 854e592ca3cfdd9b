/*
 * Screen states: Error, Loading, or Success carrying the account lists and the current selections.
 */
package com.webank.ui.payment.accounts

import com.webank.ui.payment.accounts.model.AccountUiModel

sealed class ChooseAccountsState {
    object Error : ChooseAccountsState()
    object Loading : ChooseAccountsState()
    /**
     * The debtor must be Internal and always set, while the creditor may be any account or null.
     */
    data class Success(
        val debtorAccounts: List<AccountUiModel.Internal>,
        val creditorAccounts: List<AccountUiModel>,
        val selectedDebtor: AccountUiModel.Internal,
        val selectedCreditor: AccountUiModel?,
    ) : ChooseAccountsState()
}
