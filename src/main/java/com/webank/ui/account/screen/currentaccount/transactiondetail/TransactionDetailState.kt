/*
 * Screen state for transaction detail: idle, loading, error, or success carrying a
 * TransactionDetailUi.
 */
package com.webank.ui.account.screen.currentaccount.transactiondetail

sealed interface TransactionDetailState {
  object Idle : TransactionDetailState

  object Loading : TransactionDetailState

  data class Success(val transactionDetail: TransactionDetailUi) : TransactionDetailState

  object Error : TransactionDetailState
}
