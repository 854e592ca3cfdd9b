/*
 * Resolves which closure wording document applies to a savings product type and converts the
 * repository's DTO into a domain SavingClosureWording. The WordingInformationFactory lookup has to
 * succeed before the repository is called, and a missing entry ends the call with a Failure that
 * names the type. On success, mapResult hands the DTO to a lambda that copies it field by field
 * into HowToProceed, ClosureFAQ and Question objects.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.mapResult
import com.webank.repo.savings.model.closure.ClosureFAQ
import com.webank.repo.savings.model.closure.HowToProceed
import com.webank.repo.savings.model.closure.Question
import com.webank.repo.savings.model.closure.SavingClosureWording
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.wording.WordingConstant.WordingType
import com.webank.repo.savings.usecase.wording.WordingInformationFactory
import javax.inject.Inject

class GetSavingClosureWordingUseCase @Inject constructor(
    repository: SavingsRepositoryImpl
) {
    /**
     * The constructor takes the concrete SavingsRepositoryImpl, but this class uses it only
     * through the SavingsRepository interface.
     */
    private val repository: SavingsRepository = repository

    suspend fun getSavingClosureWording(type: SavingsProductType): Result<SavingClosureWording> {
        // A null from the factory means no wording is set up for this (type, CLOSURE) pair; for a
        // type named X the message reads "wording not found X/CLOSURE", and the repository is not
        // called.
        val wordingInformation = WordingInformationFactory.findWordingInformation(type, WordingType.CLOSURE)
            ?: return Result.Failure(Error(message = "wording not found ${type.name}/CLOSURE"))

        // The path and file name from the factory entry tell the repository which wording document
        // to load.
        val wordingResult = repository.getClosureWording(wordingInformation.path, wordingInformation.fileName)
        return wordingResult.mapResult {
            // Questions keep the order of the DTO list, and an empty DTO list gives an FAQ with no
            // questions.
            SavingClosureWording(
                navTitle = it.navTitle,
                infoTitle = it.infoTitle,
                infoBody = it.infoBody,
                howToProceed = HowToProceed(
                    title = it.howToProceed.title,
                    description = it.howToProceed.description,
                    address = it.howToProceed.address,
                    complement = it.howToProceed.complement
                ),
                closureFAQ = ClosureFAQ(
                    title = it.closureFAQ.title,
                    questions = it.closureFAQ.questions.map { dto ->
                        Question(
                            question = dto.question,
                            response = dto.response
                        )
                    }
                )
            )
        }
    }
}
