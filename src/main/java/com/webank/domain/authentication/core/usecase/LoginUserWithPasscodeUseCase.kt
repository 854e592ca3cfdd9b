/*
 * Forwards a passcode login to AuthenticationRepository.loginUser, returning its Result<UserToken>
 * as is; here the passcode parameter is non-null, unlike the biometric variant.
 */
package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import com.webank.core.model.Result
import com.webank.utils.authentication.model.UserToken
import javax.inject.Inject

class LoginUserWithPasscodeUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    /**
     * Held as the interface type over the injected implementation.
     */
    private val repository: AuthenticationRepository = repository

    /**
     * Logs in with the possession key and the passcode.
     */
    suspend operator fun invoke(passcode: String, biometricsEnabled: Boolean): Result<UserToken> =
        repository.loginUser(passcode = passcode, biometricsEnabled = biometricsEnabled)
}
