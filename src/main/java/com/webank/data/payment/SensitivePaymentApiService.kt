/*
 * Retrofit calls that take the Authorization header value from the caller, one to add a
 * beneficiary and one to submit a transfer.
 */
package com.webank.data.payment

import com.webank.data.payment.model.BeneficiaryDto
import com.webank.data.payment.model.TransferDto
import com.webank.data.payment.model.TransferRequestDto

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SensitivePaymentApiService {

    /**
     * The beneficiary body is a plain string map, so the caller chooses its keys.
     */
    @POST("beneficiary")
    suspend fun addBeneficiary(
        @Header("Authorization") token: String,
        @Body payload: Map<String, String>
    ): BeneficiaryDto

    @POST("payments")
    suspend fun confirmSensitiveTransfer(
        @Header("Authorization") token: String,
        @Body payload: TransferRequestDto

    ): TransferDto
}
