/*
 * Fetches internal accounts as a list Result from PaymentRepository.getInternalAccounts; invoke
 * forwards the call with no arguments or added logic.
 */
package com.webank.repo.payment.usecase

import com.webank.data.payment.repository.PaymentRepositoryImpl
import com.webank.repo.payment.repository.PaymentRepository
import javax.inject.Inject

class GetInternalAccountsUseCase @Inject constructor(
    paymentRepositoryImpl: PaymentRepositoryImpl
) {

    val paymentRepository: PaymentRepository = paymentRepositoryImpl

    suspend operator fun invoke() = paymentRepository.getInternalAccounts()
}
