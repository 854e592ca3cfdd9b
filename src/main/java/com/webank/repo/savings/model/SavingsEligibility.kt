/*
 * Carries the list of savings product types reported as eligible.
 */
package com.webank.repo.savings.model

import com.webank.repo.savings.model.product.SavingsProductType

data class SavingsEligibility(
    val eligibleProducts: List<SavingsProductType>,
)
