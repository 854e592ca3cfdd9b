package com.webank.ui.card.tapandpay.common

/**
 * What the wallet's token state means for the card: already in the wallet, waiting for an SCA
 * (identity verification), or free to be added.
 */
enum class TokenStatusEnum {
    TOKEN_STATE_ALREADY_ADDED_IN_GOOGLE_WALLET,
    TOKEN_STATE_NEEDS_SCA,
    TOKEN_STATE_CAN_BE_ADDED_IN_GOOGLE_WALLET,
}
