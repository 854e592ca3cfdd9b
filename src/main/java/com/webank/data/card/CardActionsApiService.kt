/*
 * Declares Retrofit endpoints whose suspend methods each send one HTTP request for a customer,
 * account, card, transaction or wallet token and return the decoded body as a DTO. They must be
 * called from a coroutine, and with Retrofit's suspend support a non-success status surfaces as a
 * thrown exception.
 */
package com.webank.data.card

import com.webank.data.card.cardstatus.CardStatusesDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CardActionsApiService {
    /**
     * The toValidate flag becomes the "to-validate" query parameter, so true and false request the
     * same path with different queries.
     */
    @GET("v1/customers/{customerId}/transactions")
    suspend fun fetchTransactionList(
        @Path("customerId") customerId: String,
        @Query("to-validate") toValidate: Boolean
    ): TransactionDto

    @POST("v1/transactions/{transactionId}/refuse")
    suspend fun refuseTransaction(@Path("transactionId") transactionId: String): RefuseOrValidateTransactionDto

    @GET("v1/accounts/{accountId}/cards")
    suspend fun getCardStatus(
        @Path("accountId") accountId: String,
        @Query("validFilter") filter: String
    ): CardStatusesDto

    @GET("v2/card/{cardId}/payment-and-withdrawal-limits")
    suspend fun getCardLimits(@Path("cardId") cardId: String): CardLimitsDto

    /**
     * Unlike blockCard, locking sends no reason, yet both return OperationResultOnCardDto.
     */
    @POST("v1/card/{cardId}/lock")
    suspend fun lockCard(@Path("cardId") cardId: String): OperationResultOnCardDto

    /**
     * The block reason goes in the "reason" query parameter.
     */
    @POST("v1/card/{cardId}/block")
    suspend fun blockCard(
        @Path("cardId") cardId: String,
        @Query("reason") reason: String
    ): OperationResultOnCardDto

    @GET("v1/card/{cardId}/settings")
    suspend fun checkNfcCard(@Path("cardId") cardId: String): NfcCardDto

    @POST("v1/card/{cardId}/nfc/lock")
    suspend fun lockNfcCard(@Path("cardId") cardId: String): ChangeNfcStateCardDto

    /**
     * The token is identified only by its reference id, and no card id is sent.
     */
    @GET("v1/token/{tokenReferenceId}/check")
    suspend fun checkWalletTokenEnrollment(@Path("tokenReferenceId") tokenReferenceId: String): CheckWalletTokenDto
}
