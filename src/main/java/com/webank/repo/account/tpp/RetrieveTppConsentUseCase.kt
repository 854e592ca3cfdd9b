package com.webank.repo.account.tpp

import com.webank.data.account.tpp.TPPConsentRemoteRepository
import com.webank.data.account.tpp.TPPConsentRepository
import com.webank.domain.core.toDomainResult

import javax.inject.Inject

class RetrieveTppConsentUseCase
    @Inject
    constructor(
        repository: TPPConsentRemoteRepository,
    ) {
        // Injected as the remote implementation but held through the TPPConsentRepository type, so
        // only that type's members are reachable here.
        private val repository: TPPConsentRepository = repository

        // Copies name, scope and id from the DTO; paymentDetails stays null when the DTO carries
        // none, otherwise each field is copied across unchanged.
        suspend fun execute(consentId: String): com.webank.core.model.Result<TPPConsent> =
            repository.retrieveTPPConsent(consentId).toDomainResult { dto ->
                TPPConsent(
                    name = dto.tppName,
                    scope = dto.scope,
                    consentId = dto.consentId,
                    paymentDetails =
                        dto.paymentDetails?.let { paymentDetailsDto ->
                            PaymentDetails(
                                paymentRequestId = paymentDetailsDto.paymentRequestId,
                                type = paymentDetailsDto.type,
                                amount = paymentDetailsDto.amount,
                                beneficiary = paymentDetailsDto.beneficiary,
                                operationDate = paymentDetailsDto.operationDate,
                            )
                        },
                )
            }
    }
