/*
 * Combines a balance state and a card state into one value, where initial sets both to Idle before
 * any load.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard

data class AccountBalanceAndCardState(
  val balanceState: BalanceState,
  val cardState: CardState,
) {
  companion object {
    val initial = AccountBalanceAndCardState(
      balanceState = BalanceState.Idle,
      cardState = CardState.Idle,
    )
  }
}
