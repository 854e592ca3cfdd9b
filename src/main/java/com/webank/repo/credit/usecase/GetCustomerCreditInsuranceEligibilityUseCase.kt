/*
 * Takes no arguments and returns the repository's credit insurance eligibility Result as it is.
 */
package com.webank.repo.credit.usecase

import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.repo.credit.repository.CreditPartnerRepository
import com.webank.core.model.Result
import com.webank.repo.credit.model.CustomerCreditInsuranceEligibility
import javax.inject.Inject

class GetCustomerCreditInsuranceEligibilityUseCase
    @Inject
    constructor(repository: CreditPartnerRepositoryImpl) {
        // Public and typed as the interface, although the injector supplies the concrete
        // implementation class.
        val repository: CreditPartnerRepository = repository

        suspend operator fun invoke(): Result<CustomerCreditInsuranceEligibility> = repository.getCustomerCreditInsuranceEligibility()
    }
