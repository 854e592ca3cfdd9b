/*
 * Checks instant payment eligibility through the payment API service, converting the domain
 * request captured at construction into the service's DTO on each invoke.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.model.InstantTransferEligibilityRequestDto
import com.webank.data.payment.model.TransferAmountDto
import com.webank.repo.payment.model.InstantPaymentEligibilityRequest

internal class InstantPaymentEligibilityRemoteLambda(
    private val repository: PaymentRepositoryImpl,
    private val request: InstantPaymentEligibilityRequest
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Copies the receiver BIC, and nests amount and currency unchanged in a TransferAmountDto.
        return repository.paymentApiService.getInstantPaymentEligibility(
            InstantTransferEligibilityRequestDto(
                receiverBic = request.receiverBic,
                transferAmount = TransferAmountDto(
                    amount = request.transferAmount.amount,
                    currency = request.transferAmount.currency
                )
            )
        )
    }
}
