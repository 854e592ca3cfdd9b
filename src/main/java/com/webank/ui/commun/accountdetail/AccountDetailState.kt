/*
 * Bundles three separate load states for the account detail view.
 */
package com.webank.ui.commun.accountdetail

data class AccountDetailState(
    val informationState: AccountDetailInformationState,
    val statementState: StatementState,
    val balanceState: BalanceState,
) {
    companion object {
        /**
         * Starting value, with every sub-state set to Idle before any load begins.
         */
        val initial = AccountDetailState(
            informationState = AccountDetailInformationState.Idle,
            statementState = StatementState.Idle,
            balanceState = BalanceState.Idle,
        )
    }
}
