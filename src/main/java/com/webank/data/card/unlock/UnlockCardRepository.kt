/*
 * Contract for unlocking a card by id with a token, returning the reply as a Result.
 */
package com.webank.data.card.unlock

import com.webank.data.card.OperationResultOnCardDto
import com.webank.utils.model.Result

interface UnlockCardRepository {

    suspend fun unLockCard(cardId: String, token: String)
            : Result<OperationResultOnCardDto>
}
