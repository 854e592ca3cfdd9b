/*
 * Fetches an insurance synthesis by contract number. The operator invoke lets callers write
 * useCase(contractNumber) from inside a coroutine.
 */
package com.webank.repo.credit.usecase

import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.repo.credit.repository.CreditPartnerRepository
import com.webank.core.model.Result
import com.webank.repo.credit.model.InsuranceSynthesis
import javax.inject.Inject

class GetInsuranceSynthesisUseCase
    @Inject
    constructor(repository: CreditPartnerRepositoryImpl) {
        val repository: CreditPartnerRepository = repository

        suspend operator fun invoke(contractNumber: String): Result<InsuranceSynthesis> = repository.getInsuranceSynthesis(contractNumber)
    }
