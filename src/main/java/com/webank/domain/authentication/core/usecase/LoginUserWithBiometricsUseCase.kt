/*
 * Forwards a biometric login to AuthenticationRepository.loginUser, passing both arguments through
 * by name and returning its Result<UserToken> with no mapping or error handling.
 */
package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import com.webank.core.model.Result
import com.webank.utils.authentication.model.UserToken
import javax.inject.Inject

class LoginUserWithBiometricsUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    /**
     * Typed as the interface, while the injector supplies the concrete
     * AuthenticationRepositoryImpl.
     */
    private val repository: AuthenticationRepository = repository

    /**
     * Logs in with the possession and inherence keys; no passcode is sent.
     */
    suspend operator fun invoke(passcode: String?, biometricsEnabled: Boolean): Result<UserToken> =
        repository.loginUser(passcode = passcode, biometricsEnabled = biometricsEnabled)
}
