/*
 * Holds transaction summary fields, lacking the detail record's id, dates, card and reference
 * fields.
 */
package com.webank.data.account.timeline

import androidx.annotation.Keep

@Keep
data class TransactionDto(
		val label: String,
		val status: String,
		val type: String,
		val exchangeRate: String?,
		val localAmountAndCurrency: AmountDto,
		val foreignAmountAndCurrency: AmountDto?
)
