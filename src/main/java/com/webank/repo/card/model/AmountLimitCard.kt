package com.webank.repo.card.model

/**
 * Generic object for money unit in card
 * @param amountInCents the amount of the currency applied for
 */
data class AmountLimitCard(
        val amountInCents: Int,
        val currency: String
)
