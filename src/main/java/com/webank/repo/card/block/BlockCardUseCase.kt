/*
 * Blocks a card through the remote block-card repository and turns the response into a domain
 * Result holding only the card id.
 */
package com.webank.repo.card.block

import com.webank.core.model.Result
import com.webank.data.card.block.BlockCardRemoteRepository
import com.webank.data.card.block.BlockCardRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.toDomainResult
import com.webank.repo.card.model.OperationResultOnCard
import javax.inject.Inject

class BlockCardUseCase @Inject constructor(
    blockCardRemoteRepository: BlockCardRemoteRepository,
) : BaseUseCase() {

    /**
     * The remote repository is held through the BlockCardRepository type, so execute relies only
     * on that type's blockCard.
     */
    private val blockCardRepository: BlockCardRepository = blockCardRemoteRepository

    suspend fun execute(cardId: String): Result<OperationResultOnCard> = blockCardRepository.blockCard(cardId).toDomainResult {
        OperationResultOnCard(
            cardId = it.cardId,
        )
    }
}
