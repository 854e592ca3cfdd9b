/*
 * Loads the text for a savings product's pending-creation screen. It asks
 * WordingInformationFactory where that text lives for the product type and PENDING_CREATION,
 * fetches the file through the repository, and maps the payload into a PendingProductWording. If
 * the lookup finds nothing, it returns a failure before any repository call.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.toDomainResult
import com.webank.repo.savings.mapper.toRateCondition
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.model.wording.PendingProductWording
import com.webank.repo.savings.usecase.wording.WordingConstant
import com.webank.repo.savings.usecase.wording.WordingInformationFactory
import javax.inject.Inject

class GetPendingProductWordingUseCase @Inject constructor(repository: SavingsRepositoryImpl) {

    /**
     * Injection supplies the concrete SavingsRepositoryImpl, but the field is typed as the
     * SavingsRepository interface, so only interface methods are reachable here.
     */
    private val repository: SavingsRepository = repository

    suspend operator fun invoke(productType: SavingsProductType): Result<PendingProductWording> {
        // A null lookup returns Result.Failure at once. Its message joins the product's enum name
        // with "/PENDING_CREATION".
        val wordingInformation = WordingInformationFactory.findWordingInformation(
            productType = productType,
            type = WordingConstant.WordingType.PENDING_CREATION
        ) ?: return Result.Failure(
            com.webank.core.model.Error(message = "wording not found ${productType.name}/PENDING_CREATION")
        )

        return repository.getPendingProductWording(
            directory = wordingInformation.path,
            fileName = wordingInformation.fileName
        ).toDomainResult {
            // Copies each field one to one, except the rate conditions, which toRateCondition
            // converts.
            PendingProductWording(
                navTitle = it.navTitle,
                headerTitle = it.headerTitle,
                title = it.title,
                waitTitle = it.waitTitle,
                description = it.description,
                rateCondition = it.rateConditions.toRateCondition()
            )
        }
    }
}
