package com.webank.data.card.cardcontent

import com.webank.data.card.SensitiveDataCardDto
import com.webank.utils.model.Result

/**
 * Contract for reading the sensitive data of a card
 */
interface SensitiveDataCardRepository {
    /**
     * Fetches the sensitive data (pan, cvv, expiration date) of the given card
     * @param cardId id of the given card
     * @param accessToken token used to authorize the request
     */
    suspend fun getSensitiveDataCard(cardId: String,accessToken:String): Result<SensitiveDataCardDto>
}
