/*
 * Holds the repository and the default beneficiary count; GetPaymentDashboardContentUseCase reads
 * both fields and makes the call itself.
 */
package com.webank.repo.payment.usecase

import com.webank.data.payment.repository.PaymentRepositoryImpl
import com.webank.repo.payment.repository.PaymentRepository
import javax.inject.Inject

class GetLastTransferBeneficiariesUseCase @Inject constructor(
    paymentRepositoryImpl: PaymentRepositoryImpl,
) {

    val paymentRepository: PaymentRepository = paymentRepositoryImpl

    companion object {
        const val DEFAULT_LIMIT = 4
    }
}
