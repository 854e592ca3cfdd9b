/*
 * Confirms a transfer through the sensitive repository without touching the values it is given.
 */
package com.webank.repo.payment.usecase

import com.webank.data.payment.repository.SensitivePaymentRepositoryImpl
import com.webank.repo.payment.repository.sensitive.SensitivePaymentRepository
import javax.inject.Inject

class ConfirmSensitiveTransferUseCase @Inject constructor(
    sensitivePaymentRepositoryImpl: SensitivePaymentRepositoryImpl
) {
    val sensitivePaymentRepository: SensitivePaymentRepository  = sensitivePaymentRepositoryImpl

    /**
     * token goes in as transferId and requestJson as signature, following the parameter order of
     * confirmSensitiveTransfer; swapping them swaps the roles.
     */
    suspend fun confirmSensitiveTransfer(token: String, requestJson: String) =
        sensitivePaymentRepository.confirmSensitiveTransfer(token, requestJson)
}
