/*
 * Fetches a personal loan synthesis by id. Nothing here catches, retries or maps the outcome
 * before returning the repository's Result.
 */
package com.webank.repo.credit.usecase

import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.repo.credit.repository.CreditPartnerRepository
import com.webank.core.model.Result
import com.webank.repo.credit.model.LoanSynthesis
import javax.inject.Inject

class GetPersonalLoanSynthesisUseCase
    @Inject
    constructor(repository: CreditPartnerRepositoryImpl) {
        val repository: CreditPartnerRepository = repository

        suspend operator fun invoke(id: String): Result<LoanSynthesis> = repository.getPersonalLoanSynthesis(id)
    }
