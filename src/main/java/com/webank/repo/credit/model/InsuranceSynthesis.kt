/*
 * Summarises one insurance contract: its ContractNumber, formula, coverage, payment figures, key
 * dates and InsuranceType, with optional details left nullable.
 */
package com.webank.repo.credit.model

data class InsuranceSynthesis(
    val contractNumber: ContractNumber,
    val code: String?,
    val formula: String,
    val option: String?,
    val coverage: String,
    val startEffectiveDate: String?,
    val currency: String?,
    val regularPaymentAmount: Int,
    val annualContribution: Int,
    val regularPaymentFrequency: String,
    val nextDebitDate: String?,
    val contractTerminationDate: String?,
    val contractRenewedDate: String?,
    val insuranceType: InsuranceType
)
