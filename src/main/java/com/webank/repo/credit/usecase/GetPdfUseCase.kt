/*
 * Loads a RemoteConfigDocument through the repository's getPdf and adds no logic of its own.
 */
package com.webank.repo.credit.usecase

import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.repo.credit.repository.CreditPartnerRepository
import com.webank.core.model.Result
import com.webank.domain.core.mapper.RemoteConfigDocument
import javax.inject.Inject

class GetPdfUseCase
    @Inject
    constructor(repository: CreditPartnerRepositoryImpl) {
        val repository: CreditPartnerRepository = repository

        // The three strings are forwarded positionally, in the order received.
        suspend operator fun invoke(language: String, type: String, name: String): Result<RemoteConfigDocument> = repository.getPdf(language, type, name)
    }
