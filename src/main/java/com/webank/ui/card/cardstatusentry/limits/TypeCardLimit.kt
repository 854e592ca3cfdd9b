package com.webank.ui.card.cardstatusentry.limits

/** The card limit a change applies to; its name is sent as the requested limit type. */
enum class TypeCardLimit {
    PAYMENT,
    WITHDRAWAL
}
