package com.webank.repo.card.model

/**
 * Generic data for updating card limit per type
 * @param cardId the id of the card we should apply the limit
 * @param limitType the type of limit the user asked
 * @param amount the amount for the limit type
 */
data class RequestedCardLimit(
    val cardId: String,
    val limitType: String,
    val amount: Amount
)
