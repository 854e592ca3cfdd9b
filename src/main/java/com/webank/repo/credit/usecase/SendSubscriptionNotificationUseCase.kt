/*
 * For a product code, calls the repository's getSubscriptionInitiation and returns its
 * Result<Unit>, so callers only learn whether it succeeded or failed.
 */
package com.webank.repo.credit.usecase

import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.repo.credit.repository.CreditPartnerRepository
import com.webank.core.model.Result
import com.webank.repo.credit.model.ProductCode
import javax.inject.Inject

class SendSubscriptionNotificationUseCase
    @Inject
    constructor(repository: CreditPartnerRepositoryImpl) {
        val repository: CreditPartnerRepository = repository

        suspend operator fun invoke(productCode: ProductCode): Result<Unit> = repository.getSubscriptionInitiation(productCode)
    }
