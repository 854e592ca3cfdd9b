/*
 * Returns partner information for a product code and process type by delegating to the repository
 * and handing back its Result unchanged.
 */
package com.webank.repo.credit.usecase

import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.repo.credit.repository.CreditPartnerRepository
import com.webank.core.model.Result
import com.webank.repo.credit.model.CreditPartnerInformation
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.ProductCode
import javax.inject.Inject

class GetCreditPartnerInformationUseCase
    @Inject
    constructor(repository: CreditPartnerRepositoryImpl) {
        val repository: CreditPartnerRepository = repository

        // requestParam may be null and is forwarded without a check as the repository's nullable
        // contractNumber.
        suspend operator fun invoke(productCode: ProductCode, processType: PartnerProcessType, requestParam: String?): Result<CreditPartnerInformation> =
            repository.getCreditPartnerInformation(productCode, processType, requestParam)
    }
