/*
 * Supplies a suspend fetch that asks the payment API service for one beneficiary by its id.
 */
package com.webank.data.payment.repository

internal class BeneficiaryByIdLambda(
    private val repository: PaymentRepositoryImpl,
    private val beneficiaryId: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        repository.paymentApiService.getBeneficiaryById(beneficiaryId)
}
