/*
 * Fetches creditor accounts from the payment API service when payment mocks are inactive.
 */
package com.webank.data.payment.repository

internal class CreditorAccountsRemoteLambda(private val repository: PaymentRepositoryImpl) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.paymentApiService.getCreditorAccounts()
}
