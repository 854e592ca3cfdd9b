/*
 * Loads the savings product catalogue from the repository and converts each DTO into a
 * SavingProduct. The refresh flag goes straight to getSavingsProducts, so the repository decides
 * whether to reload. Rates are multiplied by 100 for percent values, and promotion dates and the
 * standard rate date are parsed into dates. GetSavingsProductByTypeUseCase builds its
 * single-product lookup on this result.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.mapResult
import com.webank.repo.savings.model.PromoOffer
import com.webank.repo.savings.model.product.SavingProduct
import com.webank.repo.savings.model.product.SavingProducts
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.utils.extensions.parseLocalDate
import javax.inject.Inject

class GetSavingProductsUseCase @Inject constructor(repository: SavingsRepositoryImpl) {

    private val repository: SavingsRepository = repository

    /**
     * refresh is passed on unchanged, and the product list keeps the repository's order; for
     * example, a basicRate of 0.03 becomes 3.0.
     */
    suspend fun getSavingProducts(refresh: Boolean): Result<SavingProducts> {
        return repository.getSavingsProducts(refresh).mapResult {
            // Each DTO type string must exactly equal a SavingsProductType name, because
            // entries.first throws NoSuchElementException when nothing matches, and that ends the
            // whole mapping instead of skipping the one product. When standardRateDate is null, a
            // fixed date string is parsed in its place.
            SavingProducts(
                productList = it.savingsProducts.map { dto ->
                    SavingProduct(
                        type = SavingsProductType.entries.first { productType -> productType.name == dto.type },
                        basicRate = dto.basicRate * 100, // convert to %
                        thresholdAmount = dto.thresholdAmount,
                        promotion = dto.promotion?.run {
                            // A product without a promotion gets a null promotion; thresholdAmount
                            // here is the promotion's own threshold, not the product's.
                            PromoOffer(
                                boostedRateValue = boostedRate * 100,
                                startDate = assignmentPeriod.startDate.parseLocalDate(),
                                endDate = assignmentPeriod.endDate.parseLocalDate(),
                                duration = remunerationDuration,
                                thresholdAmount = this.thresholdAmount
                            )
                        },
                        eligible = dto.eligible,
                        standardRateDate = (dto.standardRateDate
                            ?: "2023-10-16").parseLocalDate()
                    )
                }
            )
        }
    }
}
