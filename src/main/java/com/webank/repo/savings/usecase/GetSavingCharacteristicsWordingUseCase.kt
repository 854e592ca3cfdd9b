/*
 * Builds the domain wording for a savings product's characteristics screen. It picks the promo or
 * basic description type, asks WordingInformationFactory for that product/type pair's directory
 * and file name, then loads the wording from the repository. Each nested section (strengths,
 * subscription steps, FAQ) is mapped into domain models. When the factory has no entry, a Failure
 * is returned before the repository is called.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.toDomainResult
import com.webank.repo.savings.model.discover.LivretFaq
import com.webank.repo.savings.model.discover.LivretHowToSubscribe
import com.webank.repo.savings.model.discover.LivretStrengths
import com.webank.repo.savings.model.discover.Questions
import com.webank.repo.savings.model.discover.SavingCharacteristicsWording
import com.webank.repo.savings.model.discover.Steps
import com.webank.repo.savings.model.discover.Strengths
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.wording.WordingConstant
import com.webank.repo.savings.usecase.wording.WordingInformationFactory
import javax.inject.Inject

class GetSavingCharacteristicsWordingUseCase @Inject constructor(repository: SavingsRepositoryImpl) {

    /**
     * Held as the SavingsRepository interface, so only that interface's methods are reached here.
     */
    private val repository: SavingsRepository = repository

    suspend operator fun invoke(
        productType: SavingsProductType,
        isPromoOffer: Boolean
    ): Result<SavingCharacteristicsWording> {
        // The promo flag alone selects the wording variant, so one product can resolve to two
        // different files.
        val wordingSubScope = if (isPromoOffer) {
            WordingConstant.WordingType.PROMO_OFFER_DESCRIPTION
        } else {
            WordingConstant.WordingType.BASIC_OFFER_DESCRIPTION
        }

        // A null lookup means no wording is registered for this pair; the Failure message carries
        // both enum names for diagnosis.
        val wordingInformation = WordingInformationFactory.findWordingInformation(
            productType = productType, type = wordingSubScope
        ) ?: return Result.Failure(
            com.webank.core.model.Error(message = "wording not found ${productType.name}/${wordingSubScope.name}")
        )

        return repository.getSavingCharacteristicsWording(
            directory = wordingInformation.path, fileName = wordingInformation.fileName
        ).toDomainResult {
            // The data is copied field by field. Lists are mapped element by element, so an empty
            // list stays empty. Each FAQ item's question text goes into the field named questions.
            SavingCharacteristicsWording(
                navTitle = it.navTitle,
                livretStrengths = it.livretStrengths.let { strengths ->
                    LivretStrengths(title = strengths.title, description = strengths.description, strengths = strengths.strengths.map { s -> Strengths(icon = s.icon, body = s.body) })
                },
                livretHowToSubscribe = it.livretHowToSubscribe.let { howToSubscribe ->
                    LivretHowToSubscribe(title = howToSubscribe.title, steps = howToSubscribe.steps.map { s -> Steps(icon = s.icon, title = s.title, body = s.body) })
                },
                livretFAQ = it.livretFAQ.let { liveFAQ ->
                    LivretFaq(title = liveFAQ.title, description = liveFAQ.description, questions = liveFAQ.questions.map { question -> Questions(questions = question.question, response = question.response) })
                },
                actionLabel = it.actionLabel
            )
        }
    }
}
