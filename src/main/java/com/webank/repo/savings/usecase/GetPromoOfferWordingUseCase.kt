/*
 * Loads the text for a savings product's promotional-offer screen. It resolves the wording
 * location from the product type and PROMO_OFFER through WordingInformationFactory, fetches that
 * file through the repository, and maps it into a PromoOfferWording. If no location is registered,
 * it returns a failure without calling the repository.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.toDomainResult
import com.webank.repo.savings.mapper.toRateCondition
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.model.wording.PromoOfferWording
import com.webank.repo.savings.usecase.wording.WordingConstant
import com.webank.repo.savings.usecase.wording.WordingInformationFactory
import javax.inject.Inject

class GetPromoOfferWordingUseCase @Inject constructor(repository: SavingsRepositoryImpl) {

    /**
     * The concrete SavingsRepositoryImpl is injected but held as the SavingsRepository interface.
     */
    private val repository: SavingsRepository = repository

    suspend operator fun invoke(productType: SavingsProductType): Result<PromoOfferWording> {
        // A null result from the factory short-circuits into Result.Failure. Its message is the
        // product's enum name followed by "/PROMO_OFFER".
        val wordingInformation = WordingInformationFactory.findWordingInformation(
            productType = productType,
            type = WordingConstant.WordingType.PROMO_OFFER
        ) ?: return Result.Failure(
            com.webank.core.model.Error(message = "wording not found ${productType.name}/PROMO_OFFER")
        )

        return repository.getPromoOfferWording(
            directory = wordingInformation.path,
            fileName = wordingInformation.fileName
        ).toDomainResult {
            // Every text field is copied directly. Only rateConditions is converted, through
            // toRateCondition.
            PromoOfferWording(
                navTitle = it.navTitle,
                headerTitle = it.headerTitle,
                title = it.title,
                periodBody = it.periodBody,
                offerTitle = it.offerTitle,
                offerBody = it.offerBody,
                actionLabel = it.actionLabel,
                rateCondition = it.rateConditions.toRateCondition()
            )
        }
    }
}
