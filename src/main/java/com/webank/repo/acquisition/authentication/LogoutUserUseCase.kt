/*
 * Logs out by pausing the session timer, disconnecting live chat, then clearing the stored token.
 */
package com.webank.repo.acquisition.authentication

import com.webank.core.AppLiveChat
import com.webank.domain.authentication.token.UserTokenRepository
import com.webank.utils.session.SessionTimerHandler
import javax.inject.Inject

class LogoutUserUseCase @Inject constructor(
    private val repository: UserTokenRepository,
    private val sessionTimerHandler: SessionTimerHandler,
    private val liveChatProvider: AppLiveChat,
) {
    suspend fun logout() {
        sessionTimerHandler.pauseTimer()
        liveChatProvider.disconnect()
        // If an earlier step throws, this line is never reached and the token stays.
        repository.clearUserToken()
    }
}
