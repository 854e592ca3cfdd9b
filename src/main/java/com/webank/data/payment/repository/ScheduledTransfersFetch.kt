/*
 * Spreads a ScheduledTransfersRequest into positional arguments for paymentApiService.getPayments,
 * sending startDate as its toString text.
 */
package com.webank.data.payment.repository

import com.webank.repo.payment.model.ScheduledTransfersRequest

internal suspend fun PaymentRepositoryImpl.fetchScheduledTransfers(request: ScheduledTransfersRequest) =
    paymentApiService.getPayments(
        request.isDeferred,
        request.startDate.toString(),
        request.limit,
        request.cursor
    )
