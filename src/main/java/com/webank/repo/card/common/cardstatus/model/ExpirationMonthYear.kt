/*
 * Holds a card's expiry month and year as strings, used to build MM/YY text.
 */
package com.webank.repo.card.common.cardstatus.model

data class ExpirationMonthYear(
	val month: String,
	val year: String,
)
