/*
 * Fetches beneficiaries directly from the payment API service without any mapping.
 */
package com.webank.data.payment.repository

internal suspend fun PaymentRepositoryImpl.getBeneficiariesRequest() = paymentApiService.getBeneficiaries()
