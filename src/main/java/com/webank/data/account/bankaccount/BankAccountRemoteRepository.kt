/*
 * Fetches the user's current accounts by handing the Retrofit call to
 * ApiRequestManager.readRestResponse, tagged RETRIEVE_CURRENT_ACCOUNT, which returns it as a
 * Result.
 */
package com.webank.data.account.bankaccount

import com.webank.data.account.CurrentAccountResponse
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result

import javax.inject.Inject

class BankAccountRemoteRepository @Inject constructor(
    private val bankAccountService: BankAccountService,
    private val apiRequestManager: ApiRequestManager
) : BankAccountRepository {

    /**
     * Not an override, since BankAccountRepository declares no members.
     */
    suspend fun retrieveCurrentAccounts(): Result<CurrentAccountResponse> =
        apiRequestManager.readRestResponse("RETRIEVE_CURRENT_ACCOUNT") {
            bankAccountService.retrieveCurrentAccount()
        }
}
