/*
 * Calls paymentApiService.getMandates with no arguments for a PaymentRepositoryImpl.
 */
package com.webank.data.payment.repository

internal suspend fun PaymentRepositoryImpl.fetchMandates() =
    paymentApiService.getMandates()
