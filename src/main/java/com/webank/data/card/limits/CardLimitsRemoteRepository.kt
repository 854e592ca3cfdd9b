/*
 * Reads and updates a card's limits. Each call goes through ApiRequestManager.readRestResponse
 * with an operation label, which returns the response wrapped in Result. Reads use the card
 * actions service, while updates use the sensitive service and need a token.
 */
package com.webank.data.card.limits

import com.webank.data.card.CardActionsApiService
import com.webank.data.card.CardLimitsDto
import com.webank.data.card.RequestedCardLimitDto
import com.webank.data.card.SensitiveCardApiService
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result

import javax.inject.Inject

class CardLimitsRemoteRepository @Inject constructor(
    private val cardActionsApiService: CardActionsApiService,
    private val sensitiveCardApiService: SensitiveCardApiService,
    private val apiRequestManager: ApiRequestManager
) : CardLimitsRepository {

    suspend fun retrieveCardLimits(cardId: String): Result<CardLimitsDto> = apiRequestManager.readRestResponse("GET_CARDS_LIMITS") { cardActionsApiService.getCardLimits(cardId) }

    suspend fun updateCardLimits(cardId: String, token: String, requestDto: RequestedCardLimitDto) = apiRequestManager.readRestResponse("UPDATE_CARDS_LIMITS") {
        // The Bearer prefix is added here, so callers pass the raw token.
        sensitiveCardApiService.updateCardLimits(cardId, "Bearer $token", requestDto)
    }
}
