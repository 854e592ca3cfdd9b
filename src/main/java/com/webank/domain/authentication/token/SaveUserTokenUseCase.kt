/*
 * Saves a user token by handing it straight to the injected token repository.
 */
package com.webank.domain.authentication.token

import com.webank.utils.authentication.model.UserToken
import javax.inject.Inject

class SaveUserTokenUseCase @Inject constructor(
    private val repository: UserTokenRepository
) {
    suspend operator fun invoke(userToken: UserToken) = repository.saveUserToken(userToken)
}
