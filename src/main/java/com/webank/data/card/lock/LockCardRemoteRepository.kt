/*
 * Locks a card by its id through the card actions API. ApiRequestManager reads the REST response
 * under the "Lock_Card" label and hands back a Result holding the operation outcome.
 */
package com.webank.data.card.lock

import com.webank.data.card.CardActionsApiService
import com.webank.data.card.OperationResultOnCardDto
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result

import javax.inject.Inject

class LockCardRemoteRepository @Inject constructor(
    private val cardActionsApiService: CardActionsApiService,
    private val apiRequestManager: ApiRequestManager
) : LockCardRepository {
    override suspend fun lockCard(cardId: String): Result<OperationResultOnCardDto> = apiRequestManager.readRestResponse("Lock_Card") {
        cardActionsApiService.lockCard(cardId)
    }
}
