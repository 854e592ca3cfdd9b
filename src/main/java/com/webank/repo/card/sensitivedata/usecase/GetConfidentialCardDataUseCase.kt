/*
 * Requests a card's sensitive data for a card id and xOneSignKid from the remote repository and
 * maps the reply into a SensitiveDataCard holding three iframe values.
 */
package com.webank.repo.card.sensitivedata.usecase

import com.webank.core.model.Result
import com.webank.data.card.cardcontent.SensitiveDataCardRemoteRepository
import com.webank.data.card.cardcontent.SensitiveDataCardRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.toDomainModel
import com.webank.repo.card.model.SensitiveDataCard
import javax.inject.Inject

class GetConfidentialCardDataUseCase @Inject constructor(
    remoteRepository: SensitiveDataCardRemoteRepository
) : BaseUseCase() {

    private val repository: SensitiveDataCardRepository = remoteRepository

    /**
     * Both arguments go unchanged to getSensitiveDataCard; only panIframe, cvvIframe and
     * expirationDateIframe are copied into the domain model.
     */
    suspend fun getConfidentialCardData(cardId: String, xOneSignKid: String): Result<SensitiveDataCard> {
        val result = repository.getSensitiveDataCard(cardId, xOneSignKid)
        return toDomainModel(result) {
            SensitiveDataCard(
                panIframe = it.panIframe,
                cvvIframe = it.cvvIframe,
                expirationDateIframe = it.expirationDateIframe
            )
        }
    }

}
