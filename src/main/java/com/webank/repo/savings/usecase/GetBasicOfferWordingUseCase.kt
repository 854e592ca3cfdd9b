/*
 * Builds the basic-offer wording for a savings product type in two steps. It first looks up the
 * wording's path and file name in WordingInformationFactory for the BASIC_OFFER wording type. It
 * then loads that file through the savings repository and maps it to BasicOfferWording.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.toDomainResult
import com.webank.repo.savings.mapper.toRateCondition
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.model.wording.BasicOfferWording
import com.webank.repo.savings.usecase.wording.WordingConstant
import com.webank.repo.savings.usecase.wording.WordingInformationFactory
import javax.inject.Inject

class GetBasicOfferWordingUseCase @Inject constructor(
    repository: SavingsRepositoryImpl,
) {
    private val repository: SavingsRepository = repository

    suspend operator fun invoke(type: SavingsProductType): Result<BasicOfferWording> {
        val wordingInformation = WordingInformationFactory.findWordingInformation(
            productType = type,
            type = WordingConstant.WordingType.BASIC_OFFER,
        )
        // When no wording entry exists for this product type, the repository is not called. A
        // Failure naming the type and the wording type is returned instead.
        if (wordingInformation == null) {
            return Result.Failure(Error(message = "wording not found ${type.name}/${WordingConstant.WordingType.BASIC_OFFER}"))
        }
        return repository
            .getBasicOfferWording(identifier = wordingInformation.path, fileName = wordingInformation.fileName)
            .toDomainResult { dto ->
                BasicOfferWording(
                    navTitle = dto.navTitle,
                    headerTitle = dto.headerTitle,
                    title = dto.title,
                    offerTitle = dto.offerTitle,
                    offerBody = dto.offerBody,
                    actionLabel = dto.actionLabel,
                    rateCondition = dto.rateConditions.toRateCondition(),
                )
            }
    }
}
