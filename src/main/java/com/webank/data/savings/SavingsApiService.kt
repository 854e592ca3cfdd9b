/*
 * Declares the Retrofit endpoints for savings accounts, eligibility, promotions, statements,
 * transaction timelines, remote documents, wording files and savings products. Each suspend method
 * maps its annotated parameters into path segments or query values and returns the body parsed as
 * the given DTO. findWordingFile is the exception: it returns the raw ResponseBody for the caller
 * to parse. createSavingsAccount and sendNoticeVersion return Unit, so a caller only learns
 * whether the call completed or threw.
 */
package com.webank.data.savings

import com.webank.core.model.RemoteFileDocumentDto
import com.webank.data.account.detail.StatementDto
import com.webank.data.account.detail.StatementFileDto
import com.webank.data.account.timeline.TimelineEventsDto
import com.webank.data.savings.models.CreationSavingAccountDto
import com.webank.data.savings.models.CustomerProofAddressDto
import com.webank.data.savings.models.EligibleProductsDto
import com.webank.data.savings.models.SavingAccountDetailDto
import com.webank.data.savings.models.SavingAccountDto
import com.webank.data.savings.models.SavingAccountInterestsDto
import com.webank.data.savings.models.SavingProductsDto
import com.webank.data.savings.models.SavingPromotionDto
import com.webank.data.savings.models.SignRequestDto
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Queries marked encoded = true are sent as given, without Retrofit percent-encoding them. Callers
 * must therefore pass values that are already escaped.
 */
interface SavingsApiService {
    // Create savings account
    @POST("v2/livret")
    suspend fun createSavingsAccount(
        @Body creationAccountDtoDto: CreationSavingAccountDto
    )

    // Get eligible product list
    @GET("v1/eligible-products")
    suspend fun getEligibleProducts(): EligibleProductsDto

    // Get saving account details
    @GET("v1/livret/{ID}")
    suspend fun getAccountDetail(
        @Path("ID") id: String
    ): SavingAccountDetailDto

    // Get saving account interest details
    @GET("v2/livret/{ID}/interests")
    suspend fun getSavingAccountInterests(
        @Path("ID") livretId: String?
    ): SavingAccountInterestsDto

    // Get the user list of savings accounts
    @GET("v1/livret")
    suspend fun getSavingsAccountsList(): SavingAccountDto

    /**
     * [ProofAddress]
     */
    @GET("v1/customers/has-valid-proof-address")
    suspend fun customerHasProofAddress(): CustomerProofAddressDto

    /**
     * [StatementList]
     */
    @GET("v1/documents/{accountId}/statements")
    suspend fun getStatement(
        @Path("accountId") accountId: String,
    ): List<StatementDto>

    /**
     * Both ids fill path segments and the hash is added as a query. For example, accountId "A1"
     * and statementId "S2" give v1/documents/A1/statements/S2?urlRequestHash=...
     */
    @GET("v1/documents/{accountId}/statements/{statementId}")
    suspend fun getStatementFile(
        @Path("accountId") accountId: String,
        @Path("statementId") statementId: String,
        @Query("urlRequestHash") urlRequestHash: String,
    ): StatementFileDto

    // get list of transaction on Saving Account
    @GET("v1/livret/{accountId}/transaction")
    suspend fun getTransactionList(
        @Path("accountId") accountId: String?,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
        @Query("timezone") timezone: String,
    ): TimelineEventsDto

    /**
     * Retrieve list of user promotions
     */
    @GET("v1/promotion")
    suspend fun getPromotion(): SavingPromotionDto

    /**
     * The Kotlin parameter accountId fills the {livretId} path segment.
     */
    @GET("v1/livrets/{livretId}/assignment-promotion")
    suspend fun getAffectedPromotion(
        @Path("livretId") accountId: String
    ): SavingPromotionDto

    /**
     ***************
     * GET FILE
     ***************
     */
    @GET("v1/files/{language}/{name}")
    suspend fun getRemoteFileDocument(
        @Path("language") language: String,
        @Path("name") fileName: String,
        @Query("path", encoded = true) path: String,
    ): RemoteFileDocumentDto


    // Accept CGS version
    @POST("v1/livret/sign")
    suspend fun sendNoticeVersion(@Body signRequest: SignRequestDto)

    /**
     * Wording
     */

    @GET("v2/wording/{fileName}")
    suspend fun findWordingFile(
        @Path("fileName") fileName: String,
        @Query("language") language: String,
        @Query(value = "path", encoded = true) path: String? // could be null
    ): ResponseBody

    /**
     * SavingsRepositoryImpl stores this response in SavingCacheDataSource and reuses it until a
     * forced refresh.
     */
    @GET("v1/savings-products")
    suspend fun getSavingsProducts(): SavingProductsDto
}
