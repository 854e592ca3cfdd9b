/*
 * Declares the Retrofit endpoints for account data: balance, detail, RIB file, statements,
 * timeline, transactions, mobility context, live chat token, stored files and the self-service
 * offer change with e-signing. Every function is suspend, so Retrofit returns the parsed body
 * directly and throws on a failed call instead of returning a wrapper. The repositories pass each
 * call through ApiRequestManager.readRestResponse to get a Result. Most routes are keyed by an
 * accountId path segment.
 */
package com.webank.data.account.bankaccount

import com.webank.core.model.RemoteFileDocumentDto
import com.webank.data.account.CurrentAccountResponse
import com.webank.data.account.balance.BalanceResponse
import com.webank.data.account.detail.AccountDetailDto
import com.webank.data.account.detail.AccountRibFileDto
import com.webank.data.account.detail.CardOfferDto
import com.webank.data.account.detail.MobilityContextDto
import com.webank.data.account.detail.OfferChangeRequestDto
import com.webank.data.account.detail.StatementDto
import com.webank.data.account.detail.StatementFileDto
import com.webank.data.account.livechat.LiveChatTokenDto
import com.webank.data.account.timeline.TimelineEventsDto
import com.webank.data.account.timeline.TransactionDetailDto
import com.webank.data.applicant.model.ContractDto
import com.webank.data.applicant.model.ESigningSessionDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BankAccountService {

    @GET("v1/accounts/{accountId}/balance")
    suspend fun retrieveBalance(
        @Path("accountId") accountId: String,
    ): BalanceResponse

    @GET("v1/accounts/{accountId}")
    suspend fun retrieveAccountDetail(
        @Path("accountId") accountId: String,
    ): AccountDetailDto

    @GET("v1/accounts/{accountId}/rib")
    suspend fun retrieveAccountRibFile(
        @Path("accountId") accountId: String
    ): AccountRibFileDto

    @GET("v1/accounts/{accountId}/offer")
    suspend fun retrieveCardOffer(
        @Path("accountId") accountId: String
    ): CardOfferDto

    @GET("v1/accounts/{accountId}/statements")
    suspend fun retrieveStatement(
        @Path("accountId") accountId: String
    ): List<StatementDto>

    /**
     * Takes the same accountId as retrieveStatement plus a statementId path segment.
     * urlRequestHash is sent as a query parameter.
     */
    @GET("v1/accounts/{accountId}/statements/{statementId}")
    suspend fun retrieveStatementFile(
        @Path("accountId") accountId: String,
        @Path("statementId") statementId: String,
        @Query("urlRequestHash") urlRequestHash: String
    ): StatementFileDto

    /**
     * This is the only v2 route here. Retrofit leaves a null cursor out of the query string, so
     * passing null sends only limit and timezone.
     */
    @GET("v2/accounts/{accountId}/timeline")
    suspend fun retrieveTimeLineEvents(
        @Path("accountId") accountId: String,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
        @Query("timezone") timezone: String,
    ): TimelineEventsDto

    /**
     * timezone is passed as a query parameter, the same way as for retrieveTimeLineEvents.
     */
    @GET("v1/accounts/{accountId}/transactions/{transactionId}")
    suspend fun retrieveTransactionDetail(
        @Path("accountId") accountId: String,
        @Path("transactionId") transactionId: String,
        @Query("timezone") timezone: String,
    ): TransactionDetailDto

    @GET("v1/accounts/{accountId}/mobility-context")
    suspend fun retrieveMobilityContext(
        @Path("accountId") accountId: String
    ): MobilityContextDto

    /**
     * Takes no accountId. BankAccountRemoteRepository.retrieveCurrentAccounts calls this.
     */
    @GET("v1/accounts")
    suspend fun retrieveCurrentAccount(): CurrentAccountResponse

    /**
     * Sits under v1/accounts like the account routes but takes no parameters.
     */
    @GET("v1/accounts/jwe")
    suspend fun retrieveLiveChatToken(): LiveChatTokenDto

    /**
     * The Kotlin parameter typeName fills the {type} segment. All three segments are required path
     * values.
     */
    @GET("v1/files/{language}/{type}/{file_name}")
    suspend fun retrieveInformationBucket(
        @Path("language") language: String,
        @Path("type") typeName: String,
        @Path("file_name") fileName: String
    ): RemoteFileDocumentDto

    /**
     * documentType fills the {document-type} path segment.
     */
    @GET("customer/offer/documents/{document-type}")
    suspend fun getESigningDocuments(
        @Path("document-type") documentType: String
    ): ContractDto

    /**
     * Uses the same route as getESigningDocuments with the type fixed to UNSIGNED_CONTRACT, and
     * adds newOffer as the offer query parameter.
     */
    @GET("customer/offer/documents/UNSIGNED_CONTRACT")
    suspend fun getUnsignedDocuments(
        @Query("offer") newOffer: String
    ): ContractDto

    /**
     * The start sends the change request (new offer, immediate activation); the consent signs it.
     */
    @POST("customer/offer/self/e-signing/start")
    suspend fun startSigningContract(@Body request: OfferChangeRequestDto): ESigningSessionDto

    /**
     * Sends no body or parameters, unlike startSigningContract.
     */
    @POST("customer/offer/self/e-signing/consent")
    suspend fun consentSigningContract(): ESigningSessionDto
}
