/*
 * Turns a passcode-confirmed transaction into AuthenticationRepository.authenticate, with
 * transactionType becoming action and additionalData the signed body, and returns the repository's
 * Result unchanged.
 */
package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import com.webank.core.model.Result
import com.webank.utils.authentication.model.ActionToken
import javax.inject.Inject

class AuthenticateWithPasscodeUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    /**
     * Injected as the concrete implementation but held as the interface, so every call here goes
     * through the AuthenticationRepository contract.
     */
    private val repository: AuthenticationRepository = repository

    /**
     * Asks for an action token with the passcode.
     */
    suspend operator fun invoke(
        passcode: String,
        transactionType: String,
        biometricsEnabled: Boolean,
        additionalData: Map<String, String>
    ): Result<ActionToken> = repository.authenticate(
        biometricsEnabled = biometricsEnabled,
        passcode = passcode,
        action = transactionType,
        body = additionalData
    )
}
