/*
 * Declares Retrofit suspend calls for sensitive card operations. Each call sends the caller's
 * token unchanged as the Authorization header, so the caller must include any scheme prefix. Paths
 * are relative and resolve against the Retrofit instance's base URL.
 */
package com.webank.data.card

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SensitiveCardApiService {

    /**
     * Retrofit URL-encodes path values such as cardId before inserting them.
     */
    @GET("v1/card/{cardId}/confidential-information")
    suspend fun getCardConfidentialInformation(
        @Path("cardId") cardId: String,
        @Header("Authorization") token: String
    ): SensitiveDataCardDto

    /**
     * A non-2xx status throws HttpException instead of returning a body.
     */
    @POST("v1/card/{cardId}/unlock")
    suspend fun unLockCard(
        @Path("cardId") cardId: String,
        @Header("Authorization") token: String
    ): OperationResultOnCardDto

    /**
     * Takes no card id, so the request carries only the token.
     */
    @POST("v1/card/pin-in-app")
    suspend fun retrievePinInApp(
        @Header("Authorization") token: String
    ): PinCodeInAppDto

    @POST("v1/card/{cardId}/google-pay-in-app-provisioning")
    suspend fun getOpcInAppProvisioning(
        @Path("cardId") cardId: String,
        @Header("Authorization") token: String
    ): PushProvisioningDto

    /**
     * The converter set on the Retrofit instance serializes the body.
     */
    @PUT("v1/cards/{cardId}/payment-and-withdrawal-limits")
    suspend fun updateCardLimits(
        @Path("cardId") cardId: String,
        @Header("Authorization") token: String,
        @Body requestedCardLimitDto: RequestedCardLimitDto
    ): CardLimitsDto

    @POST("v1/card/{cardId}/nfc/unlock")
    suspend fun unlockNfcCard(
        @Path("cardId") cardId: String,
        @Header("Authorization") token: String
    ): ChangeNfcStateCardDto

    @POST("v1/transactions/{transactionId}/validate")
    suspend fun validateTransaction(
        @Path("transactionId") transactionId: String,
        @Header("Authorization") token: String
    ): RefuseOrValidateTransactionDto

    /**
     * Keyed by a token reference id rather than a card id.
     */
    @POST("v1/token/{tokenReferenceId}/in-app-verif")
    suspend fun enrollWalletToken(
        @Path("tokenReferenceId") tokenReferenceId: String,
        @Header("Authorization") token: String
    ): CardIdDto
}
