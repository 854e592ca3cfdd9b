package com.webank.repo.credit.usecase

import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.repo.credit.repository.CreditPartnerRepository
import javax.inject.Inject

/**
 * Injection needs the concrete CreditPartnerRepositoryImpl, but only the interface is exposed.
 */
class GetRenewableLoanSynthesisUseCase
    @Inject
    constructor(repository: CreditPartnerRepositoryImpl) {
        val repository: CreditPartnerRepository = repository
    }
