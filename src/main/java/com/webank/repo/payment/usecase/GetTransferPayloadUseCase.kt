/*
 * Turns a TransferRequest into a String through SensitivePaymentRepository.serialize; it does not
 * suspend and returns the string directly, with no Result wrapper.
 */
package com.webank.repo.payment.usecase

import com.webank.repo.payment.model.TransferRequest
import com.webank.data.payment.repository.SensitivePaymentRepositoryImpl
import com.webank.repo.payment.repository.sensitive.SensitivePaymentRepository
import javax.inject.Inject

class GetTransferPayloadUseCase @Inject constructor(
    sensitivePaymentRepositoryImpl: SensitivePaymentRepositoryImpl
) {
    val sensitivePaymentRepository: SensitivePaymentRepository = sensitivePaymentRepositoryImpl

    fun toPayload(request: TransferRequest): String = sensitivePaymentRepository.serialize(request)
}
