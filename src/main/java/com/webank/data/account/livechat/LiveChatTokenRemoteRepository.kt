/*
 * Fetches the live chat token from the bank account service. ApiRequestManager runs the request
 * under the LIVE_CHAT_TOKEN label and turns the response into a Result.
 */
package com.webank.data.account.livechat

import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result
import javax.inject.Inject

class LiveChatTokenRemoteRepository @Inject constructor
(
        private val apiService: BankAccountService,
        private val apiRequestManager: ApiRequestManager
) : LiveChatTokenRepository {

    override suspend fun retrieveToken(): Result<LiveChatTokenDto> =
            apiRequestManager.readRestResponse("LIVE_CHAT_TOKEN") {
                apiService.retrieveLiveChatToken()
            }
}
