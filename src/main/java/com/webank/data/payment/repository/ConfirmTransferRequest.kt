/*
 * Converts a domain TransferRequest into a TransferRequestDto field by field and submits it
 * through the repository's payment API service to confirm a transfer. The nested payment amount is
 * rebuilt as a TransferAmountDto from its amount and currency.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.model.TransferAmountDto
import com.webank.data.payment.model.TransferRequestDto
import com.webank.repo.payment.model.TransferRequest

/**
 * The response of confirmTransfer is returned as is, with no mapping applied here.
 */
internal suspend fun PaymentRepositoryImpl.confirmTransferRequest(request: TransferRequest) =
    paymentApiService.confirmTransfer(
        TransferRequestDto(
            paymentAmount = TransferAmountDto(
                amount = request.paymentAmount.amount,
                currency = request.paymentAmount.currency
            ),
            desiredExecutionDate = request.desiredExecutionDate,
            senderAccountId = request.senderAccountId,
            receiverIban = request.receiverIban,
            receiverName = request.receiverName,
            receiverBic = request.receiverBic,
            reason = request.reason,
            isInstant = request.isInstant
        )
    )
