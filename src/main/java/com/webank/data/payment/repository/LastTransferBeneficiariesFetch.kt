/*
 * Passes limit unchanged to paymentApiService.getLastTransferBeneficiaries for a
 * PaymentRepositoryImpl.
 */
package com.webank.data.payment.repository

internal suspend fun PaymentRepositoryImpl.fetchLastTransferBeneficiaries(limit: Int) =
    paymentApiService.getLastTransferBeneficiaries(limit)
