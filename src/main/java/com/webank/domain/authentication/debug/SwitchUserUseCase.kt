/*
 * Switches the signed-in user by passing an email and passcode to the debug repository and
 * returning its Result as is.
 */
package com.webank.domain.authentication.debug

import com.webank.data.authentication.debug.DebugRepositoryImpl
import com.webank.core.model.Result
import com.webank.utils.authentication.model.UserToken
import javax.inject.Inject

class SwitchUserUseCase @Inject constructor(
    debugRepository: DebugRepositoryImpl
) {
    /**
     * The injected implementation is used only through the DebugRepository interface.
     */
    private val debugRepository: DebugRepository = debugRepository

    suspend operator fun invoke(email: String, passcode: String): Result<UserToken> =
        debugRepository.switchUser(email, passcode)
}
