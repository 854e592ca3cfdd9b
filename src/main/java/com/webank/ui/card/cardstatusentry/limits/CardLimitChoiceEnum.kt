package com.webank.ui.card.cardstatusentry.limits

/** The limit tab chosen on the card limits screen. */
enum class CardLimitChoiceEnum {
    PAYMENT,
    WITHDRAWAL
}
