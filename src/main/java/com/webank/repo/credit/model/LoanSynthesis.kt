/*
 * Summarises one loan: its identifiers, credit amounts, repayment schedule and interest rate, with
 * any optional figure left nullable.
 */
package com.webank.repo.credit.model

data class LoanSynthesis(
    val loanId: String,
    val contractNumber: ContractNumber,
    val loanName: String,
    val productCode: ProductCode?,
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
    val paymentDeadline: String?
)
