/*
 * Forwards device registration to AuthenticationRepository.registerUser, renaming credentials to
 * challengeResponseList; by the repository contract, biometricsEnabled decides whether the
 * inherence key is also sent.
 */
package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import com.webank.core.model.Result
import com.webank.utils.authentication.model.UserToken
import com.webank.domain.authentication.core.model.SecurityQuestion
import javax.inject.Inject

/**
 * Its parameters and body match RegisterUserWithPasscodeUseCase, so the key set depends on the
 * biometricsEnabled value passed in, not on which of the two classes is injected.
 */
class RegisterUserWithBiometricsUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    private val repository: AuthenticationRepository = repository

    /**
     * Registers this device and the passcode chosen by the user with both keys.
     */
    suspend operator fun invoke(
        biometricsEnabled: Boolean,
        passcode: String,
        credentials: List<SecurityQuestion>
    ): Result<UserToken> = repository.registerUser(
        biometricsEnabled = biometricsEnabled,
        passcode = passcode,
        challengeResponseList = credentials
    )
}
