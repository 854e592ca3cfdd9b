/*
 * Unlocks a card by id through the sensitive card API, sending the token as a bearer credential,
 * and the request manager turns the call into a Result.
 */
package com.webank.data.card.unlock

import com.webank.data.card.OperationResultOnCardDto
import com.webank.data.card.SensitiveCardApiService
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result
import javax.inject.Inject

class UnLockCardRemoteRepository @Inject constructor(
    private val sensitiveCardApiService: SensitiveCardApiService,
    private val apiRequestManager: ApiRequestManager,
) : UnlockCardRepository {

    override suspend fun unLockCard(
        cardId: String,
        token: String,
    ): Result<OperationResultOnCardDto> {
        return apiRequestManager.readRestResponse("unlock_card") {
            // The token must not carry the Bearer prefix, since it is added here.
            sensitiveCardApiService.unLockCard(cardId, "Bearer " + token)
        }
    }
}
