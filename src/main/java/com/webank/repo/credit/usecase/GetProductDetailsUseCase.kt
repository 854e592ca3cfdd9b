/*
 * Fetches the details of one Product from the repository and returns its Result unchanged.
 */
package com.webank.repo.credit.usecase

import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.repo.credit.repository.CreditPartnerRepository
import com.webank.core.model.Result
import com.webank.repo.credit.model.Product
import com.webank.repo.credit.model.ProductCode
import javax.inject.Inject

class GetProductDetailsUseCase
    @Inject
    constructor(repository: CreditPartnerRepositoryImpl) {
        val repository: CreditPartnerRepository = repository

        // The second argument fills the repository's productContractNumber parameter.
        suspend operator fun invoke(productCode: ProductCode, language: String): Result<Product> = repository.getProductDetails(productCode, language)
    }
