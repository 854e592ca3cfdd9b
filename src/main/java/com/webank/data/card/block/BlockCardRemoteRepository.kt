package com.webank.data.card.block

import com.webank.data.card.CardActionsApiService
import com.webank.data.card.OperationResultOnCardDto
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result
import javax.inject.Inject

/**
 * Implementation of [BlockCardRepository] that blocks cards through the remote api
 * @property cardActionsApiService service api for card actions
 * @property apiRequestManager api request manager for api data source handling
 */
class BlockCardRemoteRepository @Inject constructor(private val cardActionsApiService: CardActionsApiService,
                                                    private val apiRequestManager: ApiRequestManager) : BlockCardRepository {
    override suspend fun blockCard(cardId: String): Result<OperationResultOnCardDto> {
        return apiRequestManager.readRestResponse("Block_Card") {
            // Every block request sends the fixed reason "STOLEN"; callers can't choose another
            // reason, since the interface takes only the card id.
            cardActionsApiService.blockCard(cardId,"STOLEN")
        }
    }

}
