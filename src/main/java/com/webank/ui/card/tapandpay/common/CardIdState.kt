/*
 * Card ID lookup state, where Success keeps its ID in a private property.
 */
package com.webank.ui.card.tapandpay.common

sealed class CardIdState {
    object Idle: CardIdState()

    data class Success(private val cardID: String) : CardIdState()

    object Error: CardIdState()
}
