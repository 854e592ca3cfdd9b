/*
 * Passes mandateId unchanged to paymentApiService.getMandateById for a PaymentRepositoryImpl.
 */
package com.webank.data.payment.repository

internal suspend fun PaymentRepositoryImpl.fetchMandateById(mandateId: String) =
    paymentApiService.getMandateById(mandateId)
