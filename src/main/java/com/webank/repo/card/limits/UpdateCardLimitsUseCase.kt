/*
 * Sends one requested card limit change to the remote repository and returns the resulting
 * CardLimits as a domain Result. The domain request is first copied field by field into a
 * RequestedCardLimitDto.
 */
package com.webank.repo.card.limits

import com.webank.core.model.Result
import com.webank.data.card.RequestedCardLimitDto
import com.webank.data.card.RequestedLimit
import com.webank.data.card.limits.CardLimitsRemoteRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.toDomainResult
import com.webank.repo.card.toCardLimits
import com.webank.repo.card.model.CardLimits
import com.webank.repo.card.model.RequestedCardLimit
import javax.inject.Inject

class UpdateCardLimitsUseCase @Inject constructor(private val remoteRepository: CardLimitsRemoteRepository) :
	BaseUseCase() {
	
	suspend operator fun invoke(
		userId: String,
		limit: RequestedCardLimit,
		channel: String,
	): Result<CardLimits> {
		// The amount is split into its value and currency for RequestedLimit. The card id and
		// limit type are copied as they are.
		val limitDto = RequestedCardLimitDto(
			cardId = limit.cardId,
			limitType = limit.limitType,
			requestedLimit = RequestedLimit(
				value = limit.amount.value,
				currency = limit.amount.currency
			)
		)
		// userId goes in as the repository's cardId argument and channel as its token. The card id
		// from the limit travels only inside the DTO.
		return remoteRepository.updateCardLimits(
			cardId = userId,
			token = channel,
			requestDto = limitDto
		).toDomainResult {
			it.toCardLimits()
		}
	}
}
