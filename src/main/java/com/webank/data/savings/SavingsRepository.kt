/*
 * Declares the savings data operations: eligibility, opening an account, account details,
 * promotions, interests, statements, proof of address, remote documents, wording files and the
 * product list. Every method suspends, so it has to be called from a coroutine. The Result used
 * here comes from com.webank.utils.model, which is a different type from the core-model Result
 * returned by the file downloader. Each wording method takes a location and a file name and
 * returns its own typed model.
 */
package com.webank.data.savings

import com.webank.data.savings.models.SavingAccountDetailDto
import com.webank.core.model.RemoteFileDocumentDto
import com.webank.data.account.detail.StatementDto
import com.webank.data.account.detail.StatementFileDto
import com.webank.data.savings.models.BasicOfferWordingDto
import com.webank.data.savings.models.PendingProductWordingDto
import com.webank.data.savings.models.PromoOfferWordingDto
import com.webank.data.savings.models.SavingAccountDto
import com.webank.data.savings.models.SavingAccountInterestsDto
import com.webank.data.savings.models.SavingCharacteristicsWordingDto
import com.webank.data.savings.models.SavingClosureWordingDto
import com.webank.data.savings.models.SavingProductsDto
import com.webank.data.savings.models.SavingPromotionDto
import com.webank.utils.model.Result

/**
 * Most calls wrap their outcome in Result. isEligible returns a plain value, so callers get no
 * Failure value from it.
 */
interface SavingsRepository {

    /**
     * [Eligibility]
     */

    suspend fun isEligible(): Boolean

    /**
     * Create Savings Account
     */
    suspend fun openSavingsAccount(productId: String, amount: Double, documentId: String): Result<Unit>

    /**
     * The implementation renames this parameter. Kotlin resolves named arguments by the static
     * type, so callers that hold this interface must write id.
     */
    suspend fun getAccountDetail(id: String): Result<SavingAccountDetailDto>

    /**
     * Confirm a Savings transfer
     */
    suspend fun confirmSavingsTransfer(savingsAccountNoticeVersion: Int): Result<Unit>

    /**
     * [Promotion]
     */

    suspend fun getPromotion(): Result<SavingPromotionDto>

    /**
     * Returns the same model as getPromotion, but the lookup is done for the given account.
     */
    suspend fun getAffectedPromotion(accountId: String): Result<SavingPromotionDto>

    /**
     * Remote File Document
     */

    suspend fun getRemoteFileDocument(
        language: String,
        fileName: String,
        dir: String
    ): Result<RemoteFileDocumentDto>

    /**
     * [Interests]
     * Retrieve interests
     */
    suspend fun getSavingAccountInterests(numAcc: String): Result<SavingAccountInterestsDto>

    /**
     * [Saving detail]
     * Retrieve list of user saving accounts
     */
    suspend fun getSavingsAccountsList(): Result<SavingAccountDto>

    /**
     * [ProofAddress]
     */
    suspend fun hasValidProofAddress(): Result<Boolean>

    /**
     * [StatementList]
     */
    suspend fun getStatement(accountId: String): Result<List<StatementDto>>

    /**
     * All three values are sent to the service as they are. The hash is not computed anywhere in
     * this code.
     */
    suspend fun getStatementFile(
        accountId: String,
        statementId: String,
        urlRequestHash: String
    ): Result<StatementFileDto>

    /**
     * Savings wordings
     */
    suspend fun getClosureWording(
        directory: String,
        fileName: String
    ): Result<SavingClosureWordingDto>

    /**
     * This method, and the wording methods that follow, take the same pair of arguments and differ
     * only in the model that the file is parsed into.
     */
    suspend fun getSavingCharacteristicsWording(
        directory: String,
        fileName: String
    ): Result<SavingCharacteristicsWordingDto>

    suspend fun getPendingProductWording(
        directory: String,
        fileName: String
    ): Result<PendingProductWordingDto>

    suspend fun getPromoOfferWording(
        directory: String,
        fileName: String
    ): Result<PromoOfferWordingDto>

    /**
     * The first parameter is named identifier here, but the implementation uses it as the
     * directory path of the wording file.
     */
    suspend fun getBasicOfferWording(
        identifier: String,
        fileName: String
    ): Result<BasicOfferWordingDto>

    /**
     * Saving Products
     */
    suspend fun getSavingsProducts(refresh: Boolean): Result<SavingProductsDto>
}
