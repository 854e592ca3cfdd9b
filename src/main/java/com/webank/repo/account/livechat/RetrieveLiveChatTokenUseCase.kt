/*
 * Fetches a live chat token from the remote repository and hands back only its jwe string.
 */
package com.webank.repo.account.livechat

import com.webank.core.model.Result
import com.webank.data.account.livechat.LiveChatTokenRemoteRepository
import com.webank.data.account.livechat.LiveChatTokenRepository
import com.webank.domain.core.mapResult
import javax.inject.Inject

class RetrieveLiveChatTokenUseCase @Inject constructor(
  remoteRepository: LiveChatTokenRemoteRepository
) {

  /**
   * Held through the LiveChatTokenRepository interface, which supplies retrieveToken.
   */
  private val repository: LiveChatTokenRepository = remoteRepository

  suspend fun execute(): Result<String> {
    return repository.retrieveToken()
      .mapResult { liveChatTokenDTO -> liveChatTokenDTO.jwe }
  }

}
