/*
 * Locks a card through the remote repository and turns the response into a Result holding only the
 * card id.
 */
package com.webank.repo.card.lock

import com.webank.core.model.Result
import com.webank.data.card.lock.LockCardRemoteRepository
import com.webank.data.card.lock.LockCardRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convertResult
import com.webank.repo.card.model.OperationResultOnCard
import javax.inject.Inject

class LockCardUseCase @Inject constructor(repository: LockCardRemoteRepository) : BaseUseCase() {

    /**
     * Typed as the LockCardRepository interface, so the injected remote implementation is used
     * only through that interface.
     */
    val repository: LockCardRepository = repository

    suspend fun execute(cardId: String): Result<OperationResultOnCard> = this.repository.lockCard(cardId).convertResult { OperationResultOnCard(it.cardId) }

}
