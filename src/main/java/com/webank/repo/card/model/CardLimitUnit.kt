package com.webank.repo.card.model

/**
 * Represent a Limit for a card
 * @param allowedAmount what is the total amount of limit set in the period
 */
data class CardLimitUnit(
        val allowedAmount: AmountLimitCard,
        val outstandingAmount: AmountLimitCard,
        val offerLimitAmount: AmountLimitCard,
        val timeFramePair: TimeFramePair,
        val type: CardLimitEnum
)
