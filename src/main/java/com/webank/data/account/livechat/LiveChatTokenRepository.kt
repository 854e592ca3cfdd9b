/*
 * Puts the source of the live chat token behind one suspending call.
 */
package com.webank.data.account.livechat

import com.webank.utils.model.Result

interface LiveChatTokenRepository {

    suspend fun retrieveToken(): Result<LiveChatTokenDto>

}
