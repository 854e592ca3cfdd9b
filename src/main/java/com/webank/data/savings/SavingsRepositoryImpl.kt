/*
 * Implements the savings repository by running each call inside
 * ApiRequestManager.readRestResponse, which receives a request name and a suspending block and
 * returns the Result of that block. Most calls use the name SAVINGS; account detail, statements
 * and statement files use ACCOUNT_DETAIL. Wording files come back as raw bodies and are parsed by
 * a new Gson instance into the requested model. The product list is the only data that goes
 * through SavingCacheDataSource. Eligibility reads a stored flag and sends no request.
 */
package com.webank.data.savings

import com.google.gson.Gson
import com.webank.core.model.RemoteFileDocumentDto
import com.webank.data.account.detail.StatementDto
import com.webank.data.account.detail.StatementFileDto
import com.webank.data.core.ApiRequestManager
import com.webank.data.core.store.StoreDataSource
import com.webank.data.savings.models.BasicOfferWordingDto
import com.webank.data.savings.models.CreationSavingAccountDto
import com.webank.data.savings.models.PendingProductWordingDto
import com.webank.data.savings.models.PromoOfferWordingDto
import com.webank.data.savings.models.SavingAccountDto
import com.webank.data.savings.models.SavingAccountInterestsDto
import com.webank.data.savings.models.SavingCharacteristicsWordingDto
import com.webank.data.savings.models.SavingClosureWordingDto
import com.webank.data.savings.models.SavingProductsDto
import com.webank.data.savings.models.SavingPromotionDto
import com.webank.data.savings.models.SignRequestDto
import com.webank.utils.model.Result
import javax.inject.Inject

// Page size used when loading savings timeline events
const val LIMIT_TIMELINE = 30

class SavingsRepositoryImpl @Inject constructor(
    internal val savingsApiService: SavingsApiService,
    private val requestManager: ApiRequestManager,
    private val cacheDataSource: SavingCacheDataSource,
    private val storeDataSource: StoreDataSource
) : SavingsRepository {

    /**
     * The result is true only when the stored value is exactly Boolean true. A missing key, false,
     * or a value of another type, such as the string "true", all give false.
     */
    override suspend fun isEligible(): Boolean =
        storeDataSource
            .getAll()["savings_product_list_active"] == true

    /**
     * The parameter is named refresh in the interface, and named arguments follow that name when
     * the caller holds the interface type.
     */
    override suspend fun getSavingsProducts(forceRefresh: Boolean): Result<SavingProductsDto> =
        requestManager.readRestResponse("SAVINGS") {
            // The property is copied into a local first because Kotlin cannot smart-cast another
            // class's property. This keeps the null check and the returned value on the same
            // object.
            val cached = cacheDataSource.savingProducts
            // The cache is used only when no refresh is forced and a value is present. A forced
            // refresh or an empty cache goes to the network.
            if (!forceRefresh && cached != null) {
                cached
            } else {
                // fetchSavingsProducts stores what it gets, so the next call without a refresh is
                // served from the cache.
                fetchSavingsProducts()
            }
        }

    override suspend fun getBasicOfferWording(
        directory: String,
        fileName: String
    ): Result<BasicOfferWordingDto> =
        requestManager.readRestResponse("SAVINGS") {
            // The language is always "fr", whatever the caller wants, and the caller's directory
            // becomes the path.
            val response = savingsApiService.findWordingFile(
                fileName = fileName,
                language = "fr",
                path = directory
            )
            // The body is read as text and parsed by reflection. A parse exception is thrown out
            // of the block and into readRestResponse.
            Gson().fromJson(response.string(), BasicOfferWordingDto::class.java)
        }

    override suspend fun getSavingsAccountsList(): Result<SavingAccountDto> =
        requestManager.readRestResponse("SAVINGS") {
            savingsApiService.getSavingsAccountsList()
        }

    override suspend fun getSavingAccountInterests(savingAccountId: String): Result<SavingAccountInterestsDto> =
        requestManager.readRestResponse("SAVINGS") {
            savingsApiService.getSavingAccountInterests(savingAccountId)
        }

    override suspend fun getSavingCharacteristicsWording(
        directory: String,
        fileName: String
    ): Result<SavingCharacteristicsWordingDto> =
        requestManager.readRestResponse("SAVINGS") {
            val response = savingsApiService.findWordingFile(
                fileName = fileName,
                language = "fr",
                path = directory
            )
            // This call parses the same way as the other wording methods, but into the
            // characteristics model.
            Gson().fromJson(response.string(), SavingCharacteristicsWordingDto::class.java)
        }

    override suspend fun hasValidProofAddress(): Result<Boolean> =
        requestManager.readRestResponse("SAVINGS") {
            // A null flag from the service is read as false, so a missing field counts as having
            // no valid proof of address.
            savingsApiService.customerHasProofAddress().hasValidDocument ?: false
        }

    override suspend fun openSavingsAccount(
        productCode: String,
        amount: Double,
        documentId: String
    ): Result<Unit> =
        requestManager.readRestResponse("SAVINGS") {
            // The product code is sent in the DTO's type field.
            savingsApiService.createSavingsAccount(
                CreationSavingAccountDto(
                    type = productCode,
                    amount = amount,
                    documentId = documentId
                )
            )
        }

    override suspend fun getAffectedPromotion(accountId: String): Result<SavingPromotionDto> =
        requestManager.readRestResponse("SAVINGS") {
            savingsApiService.getAffectedPromotion(accountId = accountId)
        }

    override suspend fun getPromotion(): Result<SavingPromotionDto> =
        requestManager.readRestResponse("SAVINGS") {
            savingsApiService.getPromotion()
        }

    override suspend fun getPromoOfferWording(
        directory: String,
        fileName: String
    ): Result<PromoOfferWordingDto> =
        requestManager.readRestResponse("SAVINGS") {
            val response = savingsApiService.findWordingFile(
                fileName = fileName,
                language = "fr",
                path = directory
            )
            // The promo wording is parsed the same way as the other wording files, with a fresh
            // Gson for each call.
            Gson().fromJson(response.string(), PromoOfferWordingDto::class.java)
        }

    override suspend fun getRemoteFileDocument(
        language: String,
        fileName: String,
        dir: String
    ): Result<RemoteFileDocumentDto> =
        requestManager.readRestResponse("SAVINGS") {
            // The arguments are passed by position, so their order must match the service's
            // parameter order.
            savingsApiService.getRemoteFileDocument(
                language,
                fileName,
                dir
            )
        }

    /**
     * The return type is inferred from readRestResponse and the block. A change to the service's
     * return type changes this signature, and it must still match the interface.
     */
    override suspend fun getAccountDetail(savingsAccountId: String) =
        requestManager.readRestResponse(
            requestName = "ACCOUNT_DETAIL"
        ) {
            savingsApiService.getAccountDetail(id = savingsAccountId)
        }

    override suspend fun getClosureWording(
        directory: String,
        fileName: String
    ): Result<SavingClosureWordingDto> =
        requestManager.readRestResponse("SAVINGS") {
            val response = savingsApiService.findWordingFile(
                fileName = fileName,
                language = "fr",
                path = directory
            )
            // The closure wording is parsed from the file fetched just above.
            Gson().fromJson(response.string(), SavingClosureWordingDto::class.java)
        }

    override suspend fun getStatement(savingAccountId: String): Result<List<StatementDto>> =
        requestManager.readRestResponse(
            requestName = "ACCOUNT_DETAIL"
        ) {
            savingsApiService.getStatement(savingAccountId)
        }

    override suspend fun getStatementFile(
        accountId: String,
        statementId: String,
        urlRequestHash: String
    ): Result<StatementFileDto> =
        requestManager.readRestResponse(
            requestName = "ACCOUNT_DETAIL"
        ) {
            // The arguments are passed by name, so the service's parameter order does not matter
            // here.
            savingsApiService.getStatementFile(
                accountId = accountId,
                statementId = statementId,
                urlRequestHash = urlRequestHash
            )
        }

    override suspend fun confirmSavingsTransfer(noticeVersion: Int): Result<Unit> =
        requestManager.readRestResponse("SAVINGS") {
            // The notice version is wrapped in a SignRequestDto before it is sent.
            savingsApiService.sendNoticeVersion(SignRequestDto(noticeVersion))
        }

    override suspend fun getPendingProductWording(
        directory: String,
        fileName: String
    ): Result<PendingProductWordingDto> =
        requestManager.readRestResponse("SAVINGS") {
            val response = savingsApiService.findWordingFile(
                fileName = fileName,
                language = "fr",
                path = directory
            )
            // The pending-product wording is parsed from the file fetched just above.
            Gson().fromJson(response.string(), PendingProductWordingDto::class.java)
        }

    /**
     * The cache is written only after the service call returns. If the call throws, the earlier
     * cached list stays as it was.
     */
    private suspend fun fetchSavingsProducts(): SavingProductsDto =
        savingsApiService.getSavingsProducts().also { cacheDataSource.savingProducts = it }
}
