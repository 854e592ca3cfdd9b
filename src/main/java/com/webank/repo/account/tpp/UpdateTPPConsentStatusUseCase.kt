/*
 * Sends a new status for one TPP consent to the injected repository and maps the response into a
 * TPPActionResult wrapped in the core Result type.
 */
package com.webank.repo.account.tpp

import com.webank.data.account.tpp.TPPConsentRemoteRepository
import com.webank.data.account.tpp.TPPConsentRepository
import com.webank.data.account.tpp.TPPConsentStatusRequest
import com.webank.domain.core.toDomainResult

import javax.inject.Inject

class UpdateTPPConsentStatusUseCase
    @Inject
    constructor(
        repository: TPPConsentRemoteRepository,
    ) {
        // Injected as the remote implementation but held through the TPPConsentRepository type.
        private val repository: TPPConsentRepository = repository

        suspend fun updateTPPConsentStatus(
            consentId: String,
            status: String,
        ): com.webank.core.model.Result<TPPActionResult> {
            // The status string goes into the request as given, with no checks made here.
            val request = TPPConsentStatusRequest(status)
            // The consentId and status in the result come from the response DTO, not from the
            // arguments.
            return repository.updateTPPConsentStatus(consentId, request).toDomainResult { dto ->
                TPPActionResult(
                    consentId = dto.consentId,
                    status = dto.status,
                )
            }
        }
    }
