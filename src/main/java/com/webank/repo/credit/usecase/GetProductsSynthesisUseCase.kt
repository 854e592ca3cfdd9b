/*
 * Returns a list of product syntheses for one string argument, which the repository receives as
 * category. Each call queries again, with no caching.
 */
package com.webank.repo.credit.usecase

import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.repo.credit.repository.CreditPartnerRepository
import com.webank.core.model.Result
import com.webank.repo.credit.model.ProductSynthesis
import javax.inject.Inject

class GetProductsSynthesisUseCase
    @Inject
    constructor(repository: CreditPartnerRepositoryImpl) {
        val repository: CreditPartnerRepository = repository

        suspend operator fun invoke(language: String): Result<List<ProductSynthesis>> = repository.getProductsSynthesis(language)
    }
