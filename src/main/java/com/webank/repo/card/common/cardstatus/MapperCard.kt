/*
 * Converts a card status DTO into a CardDetail. Raw status and offer strings become enums, the
 * expiry date becomes MM/YY text, and nullable fields become empty strings, an empty list or
 * false.
 */
package com.webank.repo.card.common.cardstatus

import com.webank.core.model.CardStatusEnum
import com.webank.data.card.cardstatus.CardStatusDto
import com.webank.repo.card.common.cardstatus.model.CardDetail
import com.webank.repo.card.common.cardstatus.model.CardOfferEnum
import com.webank.repo.card.common.cardstatus.model.ExpirationMonthYear

fun CardStatusDto.toCardDetail(): CardDetail {
	// Any status string not listed maps to UNKNOWN, and the value "SENT" maps to SHIPPED.
	val cardStatusEnum: CardStatusEnum = when (status) {
		"LOCKED" -> CardStatusEnum.LOCKED
		"ACTIVATED" -> CardStatusEnum.ACTIVATED
		"CANCELLED" -> CardStatusEnum.CANCELLED
		"EXPIRED" -> CardStatusEnum.EXPIRED
		"ORDERED" -> CardStatusEnum.ORDERED
		"SENT" -> CardStatusEnum.SHIPPED
		"EDITED" -> CardStatusEnum.EDITED
		else -> CardStatusEnum.UNKNOWN
	}
	
	// Any offer other than "BOOST" falls back to BASIC.
	val cardOfferEnum: CardOfferEnum = when (offer) {
		"BOOST" -> CardOfferEnum.BOOST
		"BASIC" -> CardOfferEnum.BASIC
		else -> CardOfferEnum.BASIC
	}
	
	val cardHolderName: String = this.cardHolderName ?: ""
	
	// MM/YY: month followed by the last two digits of the year
	val expirationMonthAndYear: String = if (this.expirationDate != null) {
		// The month string is kept as given and followed by "/" and the last two characters of the
		// year. For example, month "09" and year "2026" give "09/26". A year shorter than two
		// characters is used whole.
		this.expirationDate?.let { ExpirationMonthYear(it.month, it.year) }?.month.plus("/")
			.plus(this.expirationDate?.let { ExpirationMonthYear(it.month, it.year) }?.year?.takeLast(2))
	} else {
		""
	}
	
	return CardDetail(
		id = this.id,
		maskedPan = this.maskedPan ?: "",
		status = cardStatusEnum,
		isPhysical = this.isPhysical,
		cardHolderName = cardHolderName,
		expirationMonthYear = expirationMonthAndYear ?: "",
		statusDate = this.statusDate ?: "",
		offer = cardOfferEnum,
		tokens = this.appleTokenReferences ?: emptyList(),
		delayedRenewal = this.delayedRenewal ?: false
	)
}
