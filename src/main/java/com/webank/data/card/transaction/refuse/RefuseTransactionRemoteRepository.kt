/*
 * Refuses a card transaction by id through the card actions API, with the shared request manager
 * wrapping the call in a Result.
 */
package com.webank.data.card.transaction.refuse

import com.webank.data.card.CardActionsApiService
import com.webank.data.card.RefuseOrValidateTransactionDto
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result
import javax.inject.Inject

class RefuseTransactionRemoteRepository @Inject constructor(
    private val cardActionsApiService: CardActionsApiService,
    private val apiRequestManager: ApiRequestManager,
) : RefuseTransactionRepository {

    override suspend fun refuseTransaction(transactionId: String)
            : Result<RefuseOrValidateTransactionDto> {
        // The API call is passed as a lambda for the manager to run, and no bearer token is sent
        // here.
        return apiRequestManager.readRestResponse("Refuse_Transaction") {
            cardActionsApiService.refuseTransaction(transactionId)
        }
    }
}
