package com.webank.data.card.block

import com.webank.data.card.OperationResultOnCardDto
import com.webank.utils.model.Result

/**
 * Contract for blocking cards
 */
interface BlockCardRepository {
    /**
     * Blocks the card with the given id
     * @param cardId id of the card to block
     */
    suspend fun blockCard(cardId: String): Result<OperationResultOnCardDto>
}
