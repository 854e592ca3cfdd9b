/*
 * Loads offers from ChoiceOfOfferRepository and turns each OfferDto into a domain Offer, returned
 * inside the repository's Result type.
 */
package com.webank.domain.core.offer

import com.webank.core.model.Result
import com.webank.data.account.ChoiceOfOfferRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convertResult
import javax.inject.Inject

class GetCardOffersUseCase @Inject constructor(private val choiceOfOfferRepository: ChoiceOfOfferRepository)
    : BaseUseCase() {

    suspend fun execute(): Result<List<Offer>> {
        // The mapping keeps list order and runs toOffer once per loaded DTO.
        return choiceOfOfferRepository.loadOffers().convertResult { offers -> offers.map { it.toOffer() } }
    }
}
