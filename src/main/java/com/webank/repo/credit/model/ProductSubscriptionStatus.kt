/*
 * For personal loan, insurance and debt consolidation, holds an enabled flag and a KO flag each.
 */
package com.webank.repo.credit.model

data class ProductSubscriptionStatus(
    val isPersonalLoanSubscriptionEnabled: Boolean,
    val isInsuranceSubscriptionEnabled: Boolean,
    val isDebtConsolidationSubscriptionEnabled: Boolean,
    val isPersonalLoanSubscriptionKO: Boolean,
    val isInsuranceSubscriptionKO: Boolean,
    val isDebtConsolidationSubscriptionKO: Boolean,
)
