/*
 * Load states for account details; only Success carries data, an AccountDetailUI.
 */
package com.webank.ui.commun.accountdetail

sealed interface AccountDetailInformationState {
    object Idle : AccountDetailInformationState

    object Loading : AccountDetailInformationState

    data class Success(val accountDetail: AccountDetailUI) : AccountDetailInformationState

    object Error : AccountDetailInformationState
}
