/*
 * Contract for locking a card by id, returning the operation result wrapped in Result.
 */
package com.webank.data.card.lock

import com.webank.data.card.OperationResultOnCardDto
import com.webank.utils.model.Result

interface LockCardRepository {

    suspend fun lockCard(cardId: String): Result<OperationResultOnCardDto>

}
