/*
 * Loads a card's transaction list through the card actions API. The call is wrapped by the shared
 * request manager, so the response comes back as a Result.
 */
package com.webank.data.card.transaction.list

import com.webank.data.card.CardActionsApiService
import com.webank.data.card.TransactionDto
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result

import javax.inject.Inject

class TransactionCardRemoteRepository @Inject constructor(
    private val cardActionsApiService: CardActionsApiService,
    private val requestManager: ApiRequestManager
) : TransactionCardRepository {

    /**
     * Passes cardId with the second argument fixed to true, and tags the request with
     * TRANSACTION_LIST_CARD.
     */
    suspend fun fetchTransaction(cardId: String): Result<TransactionDto> {
        return requestManager.readRestResponse(
            requestName = TRANSACTION_LIST_CARD
        ) { cardActionsApiService.fetchTransactionList(cardId, true) }
    }
};
