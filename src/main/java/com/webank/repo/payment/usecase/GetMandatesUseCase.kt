/*
 * Lists mandates: getMandates forwards to PaymentRepository.getMandates and returns its Result of
 * Mandate items unchanged.
 */
package com.webank.repo.payment.usecase

import com.webank.data.payment.repository.PaymentRepositoryImpl
import com.webank.repo.payment.repository.PaymentRepository
import javax.inject.Inject

class GetMandatesUseCase @Inject constructor(
    paymentRepositoryImpl: PaymentRepositoryImpl
) {

    val paymentRepository: PaymentRepository = paymentRepositoryImpl

    suspend fun getMandates() = paymentRepository.getMandates()

}
