/*
 * Fetches one account's balance by handing the service call, tagged "BALANCE", to the request
 * manager, which returns the response wrapped in a Result.
 */
package com.webank.data.account.balance

import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result
import javax.inject.Inject

class BalanceRemoteRepository @Inject constructor(
    private val currentAccountService: BankAccountService,
    private val apiRequestManager: ApiRequestManager
) : BalanceRepository {

    /**
     * The service call runs inside the manager's block rather than directly, so the manager
     * controls when it runs and how its outcome becomes a Result.
     */
    internal suspend fun retrieveBalance(accountId: String): Result<BalanceResponse> =
        apiRequestManager.readRestResponse("BALANCE") {
            currentAccountService.retrieveBalance(accountId)
        }
}
