/*
 * Pairs a token reference with its status; EMPTY has no reference and the
 * can-be-added-in-Google-Wallet status.
 */
package com.webank.ui.card.tapandpay.common

data class TapAndPayTokenStatusData(val tokenRefID: String?, val status: TokenStatusEnum) {
    companion object {
        val EMPTY = TapAndPayTokenStatusData(null, TokenStatusEnum.TOKEN_STATE_CAN_BE_ADDED_IN_GOOGLE_WALLET)
    }
}
