/*
 * Loads account details by reading the account id kept in the secured store, fetching the details
 * remotely and mapping the response into the domain AccountDetail. getAccountDetail checks the
 * store first and calls the private fetch-and-map step only when an id is found.
 */
package com.webank.repo.account.detail

import com.webank.core.model.Result
import com.webank.data.account.detail.AccountDetailRemoteRepository
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.AccountDetail
import com.webank.domain.core.mapper.AccountOwner
import com.webank.domain.core.mapper.Balance
import javax.inject.Inject

class RetrieveAccountDetailUseCase @Inject constructor(
    private val accountDetailRemoteRepository: AccountDetailRemoteRepository,
    private val storeSecuredDataSource: StoreSecuredDataSource,
) : BaseUseCase(), RetrieveAccountDetail {
    override suspend fun getAccountDetail(accountId: String): Result<AccountDetail> {
        // The id sent to the remote call is the one stored under "account_id"; a null default
        // marks it as absent.
        val accountIdStored = storeSecuredDataSource.getString("account_id", null)

        return if (accountIdStored != null) {
            retrieveAccountDetail(accountId = accountIdStored)
        } else {
            // With no stored id, the lookup fails with userIdMissingError from BaseUseCase and
            // makes no remote request.
            return Result.Failure(userIdMissingError)
        }
    }

    private suspend fun retrieveAccountDetail(accountId: String): Result<AccountDetail> {
        return accountDetailRemoteRepository.fetchAccountDetail(accountId).mapResult {
            // Copies the fields one to one and rebuilds balance and owner as domain Balance and
            // AccountOwner; thresholdAmount is always null, since nothing in the response is read
            // for it.
            AccountDetail(
                id = it.id,
                iban = it.iban,
                rib = it.rib,
                bic = it.bic,
                accountNumber = it.accountNumber,
                balance = Balance(amount = it.balance.amount, currency = it.balance.currency),
                accountType = it.accountType,
                accountOwner = AccountOwner(
                    firstName = it.accountOwner.firstName,
                    lastName = it.accountOwner.lastName
                ),
                thresholdAmount = null
            )
        }

    }
}
