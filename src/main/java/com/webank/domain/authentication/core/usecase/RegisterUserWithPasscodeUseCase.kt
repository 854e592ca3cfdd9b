/*
 * Sends a new device's passcode and security-question answers to
 * AuthenticationRepository.registerUser and returns its Result<UserToken> without change.
 */
package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import com.webank.core.model.Result
import com.webank.utils.authentication.model.UserToken
import com.webank.domain.authentication.core.model.SecurityQuestion
import javax.inject.Inject

class RegisterUserWithPasscodeUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    /**
     * The constructor asks for the concrete AuthenticationRepositoryImpl, while every call goes
     * through this interface-typed field.
     */
    private val repository: AuthenticationRepository = repository

    /**
     * Registers this device and its passcode with the possession key only.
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
