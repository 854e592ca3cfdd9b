/*
 * Converts a result holding eligible product names into a SavingsEligibility that lists the
 * matching SavingsProductType values.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.models.EligibleProductsDto
import com.webank.domain.core.mapResult
import com.webank.repo.savings.model.SavingsEligibility
import com.webank.repo.savings.model.product.SavingsProductType

class GetSavingsEligibilityUseCase {

    suspend operator fun invoke(): Result<SavingsEligibility> {
        val eligibleProductsResult: com.webank.utils.model.Result<EligibleProductsDto> = TODO("Not yet implemented")
        return eligibleProductsResult.mapResult {
            // Names for which fromValue returns null are dropped by mapNotNull, and a null name
            // list gives an empty eligibility; for example, two names with one unresolvable give
            // one product.
            SavingsEligibility(
                eligibleProducts = it.eligibleProducts?.mapNotNull { productName -> SavingsProductType.fromValue(productName) } ?: emptyList()
            )
        }
    }
}
