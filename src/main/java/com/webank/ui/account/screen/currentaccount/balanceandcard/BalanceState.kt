/*
 * The states a balance load can be in, where only Success carries the loaded Balance.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard

import com.webank.domain.core.mapper.Balance

sealed interface BalanceState {
  object Loading : BalanceState
  object Idle : BalanceState
  object Error : BalanceState
  data class Success(val balance: Balance) : BalanceState
}
