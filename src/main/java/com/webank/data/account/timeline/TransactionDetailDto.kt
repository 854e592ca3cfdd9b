/*
 * Holds one transaction's full detail, marked @Keep to survive code shrinking; nullable fields
 * such as bookingDate or foreignAmountAndCurrency may be absent.
 */
package com.webank.data.account.timeline

import androidx.annotation.Keep

@Keep
data class TransactionDetailDto(
		val id: String,
		val label: String,
		val date: String,
		val status: String,
		val type: String,
		val bookingDate: String?,
		val exchangeRate: String?,
		val cardNumber: String?,
		val beneficiaryIban: String?,
		val debitMandateReference: String?,
		val localAmountAndCurrency: AmountDto,
		val foreignAmountAndCurrency: AmountDto?
)
