/*
 * Confirming a transfer here means creating it: confirmTransfer hands the TransferRequest to
 * PaymentRepository.createTransfer and returns its Result with no further checks.
 */
package com.webank.repo.payment.usecase

import com.webank.repo.payment.model.TransferRequest
import com.webank.data.payment.repository.PaymentRepositoryImpl
import com.webank.repo.payment.repository.PaymentRepository
import javax.inject.Inject

class ConfirmTransferUseCase @Inject constructor(
    paymentRepositoryImpl: PaymentRepositoryImpl
) {
    val paymentRepository: PaymentRepository = paymentRepositoryImpl

    suspend fun confirmTransfer(request: TransferRequest) = paymentRepository.createTransfer(request)
}
