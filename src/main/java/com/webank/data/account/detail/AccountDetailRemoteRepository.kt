/*
 * Fetches account data from BankAccountService, with one suspend method per resource, each keyed
 * by an account id. Every method passes its service call as a lambda to
 * ApiRequestManager.readRestResponse, along with a string label, and returns the outcome as a
 * Result. The methods share no state and can be called in any order.
 */
package com.webank.data.account.detail

import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result
import javax.inject.Inject

class AccountDetailRemoteRepository @Inject constructor(
    private val bankAccountService: BankAccountService,
    private val apiRequestManager: ApiRequestManager
) : AccountDetailRepository {

    suspend fun fetchAccountDetail(accountId: String): Result<AccountDetailDto> =
        apiRequestManager.readRestResponse("ACCOUNT_DETAIL") {
            bankAccountService.retrieveAccountDetail(accountId)
        }

    suspend fun fetchAccountRibFile(accountId: String): Result<AccountRibFileDto> =
        apiRequestManager.readRestResponse("ACCOUNT_RIB"){
            bankAccountService.retrieveAccountRibFile(accountId)
        }

    suspend fun fetchCardOffer(accountId: String): Result<CardOfferDto> =
        apiRequestManager.readRestResponse("ACCOUNT_OFFER") {
            bankAccountService.retrieveCardOffer(accountId)
        }

    suspend fun fetchMobilityContext(accountId: String): Result<MobilityContextDto> =
        apiRequestManager.readRestResponse("ACCOUNT_MOBILITY") {
            bankAccountService.retrieveMobilityContext(accountId)
        }

    /**
     * Uses the same ACCOUNT_STATEMENT label as fetchStatementFile, so the manager sees both
     * requests under one label.
     */
    suspend fun fetchStatements(accountId: String): Result<List<StatementDto>> =
        apiRequestManager.readRestResponse("ACCOUNT_STATEMENT") {
            bankAccountService.retrieveStatement(accountId)
        }

    /**
     * The service receives fileType before statementId, which is not this method's parameter
     * order, so any change to either signature must keep the two matched.
     */
    suspend fun fetchStatementFile(accountId: String, statementId: String, fileType: String): Result<StatementFileDto> =
        apiRequestManager.readRestResponse("ACCOUNT_STATEMENT") {
            bankAccountService.retrieveStatementFile(accountId, fileType, statementId)
        }
}
