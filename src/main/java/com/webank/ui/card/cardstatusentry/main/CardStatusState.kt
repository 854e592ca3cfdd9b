/*
 * Models the card status screen as loading, a loaded card list, or an error with title and code.
 */
package com.webank.ui.card.cardstatusentry.main

import com.webank.ui.card.cardstatusentry.CardStatusUI

sealed class CardStatusState {
    object Loading : CardStatusState()
    data class Success(val cardList: List<CardStatusUI>) : CardStatusState()
    data class Error(val title: String, val code: String) : CardStatusState()
}
