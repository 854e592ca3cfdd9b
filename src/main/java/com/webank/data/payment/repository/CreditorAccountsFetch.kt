package com.webank.data.payment.repository

import com.webank.data.payment.model.CreditorAccountsDto
import com.webank.data.payment.mock.isEmptyBeneficiaryMockActive
import com.webank.data.payment.mock.isPaymentMockActive

/**
 * Fetches creditor accounts, mapping the DTO result to the domain model.
 */
internal class CreditorAccountsFetch(private val repository: PaymentRepositoryImpl) {
    suspend operator fun invoke(): Any? {
        // Remote service unless payment mocks are active; then either an empty or a filled mock result.
        val remoteFetch: suspend () -> Any? = if (!repository.storeDataSource.isPaymentMockActive()) {
            CreditorAccountsRemoteLambda(repository)
        } else if (repository.storeDataSource.isEmptyBeneficiaryMockActive()) {
            EmptyCreditorAccountsLambda()
        } else {
            CreditorAccountsMockLambda()
        }

        // Mock lambdas take the remote slot, so they must return the DTO type the mapping expects.
        return repository.apiRequester.request(
            url = "PAYMENT",
            request = remoteFetch,
            mapper = { CreditorAccountsMappingLambda(it as CreditorAccountsDto) }
        )
    }
}
