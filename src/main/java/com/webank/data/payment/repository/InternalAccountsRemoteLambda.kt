package com.webank.data.payment.repository

internal class InternalAccountsRemoteLambda(private val repository: PaymentRepositoryImpl) : suspend () -> Any? {
    /**
     * Always sends includeBalance = true; callers cannot change this flag.
     */
    override suspend fun invoke(): Any? = repository.paymentApiService.getInternalAccounts(includeBalance = true)
}
