/*
 * Models card loading as one of four states, and only Success carries data, the card list.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard

import com.webank.repo.card.common.cardstatus.model.CardDetail

sealed interface CardState {
  object Idle : CardState
  object Loading : CardState
  object Error : CardState

  data class Success(val cardList: List<CardDetail>) : CardState
}
