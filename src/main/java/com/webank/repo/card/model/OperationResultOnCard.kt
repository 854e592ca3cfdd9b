/*
 * Carries the card id returned by the lock and unlock use cases.
 */
package com.webank.repo.card.model

data class OperationResultOnCard(
        val cardId: String
)
