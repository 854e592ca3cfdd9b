/*
 * Two-state holder: Idle, or Success carrying a CardStatusUI that may be null.
 */
package com.webank.ui.card.tapandpay.common

import com.webank.ui.card.cardstatusentry.CardStatusUI

sealed class CardDetailInAppVerifState {

    object Idle : CardDetailInAppVerifState()

    data class Success(val cardStatusUI: CardStatusUI?) : CardDetailInAppVerifState()
}
