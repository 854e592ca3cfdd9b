package com.webank.repo.card.common.cardstatus.model

import com.webank.core.model.CardStatusEnum

/**
 * Holds one card's mapped display data with non-null text fields. The mapper fills absent values
 * with empty strings, and tokens and delayedRenewal default to an empty list and false.
 */
data class CardDetail(
	val id: String,
	val maskedPan: String,
	val status: CardStatusEnum,
	val isPhysical: Boolean,
	val cardHolderName: String,
	// format MM/YY
	val expirationMonthYear: String,
	val statusDate: String,
	val offer: CardOfferEnum,
	val tokens: List<String> = emptyList(),
	val delayedRenewal: Boolean = false
) {
	
	/**
	 * Fills every field except isPhysical, offer and tokens with fixed values, with status
	 * ORDERED, and leaves delayedRenewal at false.
	 */
	constructor(
		isPhysical: Boolean,
		offer: CardOfferEnum,
		tokens: List<String> = emptyList(),
	) : this(
		id = "id",
		maskedPan = "**** 1234",
		status = CardStatusEnum.ORDERED,
		isPhysical = isPhysical,
		cardHolderName = "Foulen",
		expirationMonthYear = "26/09",
		statusDate = "28/08",
		offer = offer,
		tokens = tokens
	)
}
