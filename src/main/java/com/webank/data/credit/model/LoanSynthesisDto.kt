/*
 * Carries one loan's summary: identifiers, credit totals, currency, repayment schedule and
 * remaining time; only loanCode has a default, so every other field must be given.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class LoanSynthesisDto(
    val loanId: String,
    val loanNumber: String,
    val loanName: String,
    val loanCode: ProductCodeDto? = null,
    val totalCreditAmount: Double,
    val usedCreditAmount: Double,
    val creditCurrency: String,
    val regularPaymentAmount: Double,
    val regularPaymentFrequency: String,
    val nextDirectDebitDate: String?,
    val creditInterestAPR: Double?,
    val creditAmountRemaining: Double?,
    val paymentStartMonth: String?,
    val paymentEndMonth: String?,
    val paymentTimeRemaining: Int?,
    val creditDuration: Int?,
    val paymentDeadline: String?,
)
