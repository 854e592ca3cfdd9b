package com.webank.repo.account.account

import com.webank.core.model.Result
import com.webank.data.account.balance.BalanceRemoteRepository
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convert
import com.webank.domain.core.mapper.Balance
import javax.inject.Inject

/**
 * Use case responsible for retrieving and converting the remote balance from BE to the domain equivalent
 *
 * @property balanceRemoteRepository remote repository
 * @property storeSecuredDataSource secured store holding the account id
 */
class RetrieveCurrentAccountBalanceUseCase @Inject constructor(
    private val balanceRemoteRepository: BalanceRemoteRepository,
    private val storeSecuredDataSource: StoreSecuredDataSource
) : BaseUseCase() {

    /**
     * Call the remote repository to retrieve from BE and convert it to the existing domain object [Balance]
     */
    suspend fun retrieveBalance() =
        // Obtain the account id from the secured store
        storeSecuredDataSource.getString("account_id", null)
            ?.let { accountId ->
                // Call the underlying repository and map the response to the domain object
                convert(balanceRemoteRepository.retrieveBalance(accountId)) { Balance(it.amount, it.currency) }
            // No account id is stored, return a specific failure
            } ?: Result.Failure(userIdMissingError)
}
