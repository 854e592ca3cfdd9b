/*
 * Fetches one card's limits from the remote repository and turns the response into a domain Result
 * of CardLimits. The card id is passed through unchanged, and toCardLimits maps the payload.
 */
package com.webank.repo.card.limits

import com.webank.core.model.Result
import com.webank.data.card.limits.CardLimitsRemoteRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.toDomainResult
import com.webank.repo.card.toCardLimits
import com.webank.repo.card.model.CardLimits
import javax.inject.Inject

class CardsLimitsUseCase @Inject constructor(private val remoteRepository: CardLimitsRemoteRepository) :
	BaseUseCase() {
	
	suspend operator fun invoke(cardId: String): Result<CardLimits> =
		remoteRepository.retrieveCardLimits(
			cardId = cardId,
		).toDomainResult {
			it.toCardLimits()
		}
}
