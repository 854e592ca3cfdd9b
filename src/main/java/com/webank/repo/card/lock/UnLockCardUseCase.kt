/*
 * Unlocks a card through the remote repository and turns the response into a Result holding only
 * the card id.
 */
package com.webank.repo.card.lock

import com.webank.core.model.Result
import com.webank.data.card.unlock.UnLockCardRemoteRepository
import com.webank.data.card.unlock.UnlockCardRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convertResult
import com.webank.repo.card.model.OperationResultOnCard
import javax.inject.Inject

class UnLockCardUseCase @Inject constructor(repository: UnLockCardRemoteRepository) : BaseUseCase() {

    val repository: UnlockCardRepository = repository

    /**
     * The reason is passed on unchanged, and the mapping lambda keeps nothing from the response
     * except cardId.
     */
    suspend fun execute(cardId: String, reason: String): Result<OperationResultOnCard> =
            this.repository.unLockCard(cardId, reason)
                    .convertResult { OperationResultOnCard(it.cardId) }

}
