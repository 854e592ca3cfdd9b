/*
 * States of a wallet id lookup: idle, failed, or succeeded with the id.
 */
package com.webank.ui.card.tapandpay.common

sealed class WalletIdState {
    object Idle : WalletIdState()
    object Error : WalletIdState()
    data class Success(val walletID: String) : WalletIdState()
}
