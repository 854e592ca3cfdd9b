/*
 * Balance load states; Success holds the balance already as a String.
 */
package com.webank.ui.commun.accountdetail

sealed interface BalanceState {
    object Idle : BalanceState

    object Loading : BalanceState

    data class Success(val balanceAmount: String) : BalanceState

    object Error : BalanceState
}
