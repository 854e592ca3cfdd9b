package com.webank.repo.credit.usecase

import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.repo.credit.repository.CreditPartnerRepository
import javax.inject.Inject

/**
 * Injection asks for CreditPartnerRepositoryImpl, while the public field exposes only
 * CreditPartnerRepository.
 */
class GetCustomerCreditInsuranceEligibilityUseCase
    @Inject
    constructor(repository: CreditPartnerRepositoryImpl) {
        val repository: CreditPartnerRepository = repository
    }
