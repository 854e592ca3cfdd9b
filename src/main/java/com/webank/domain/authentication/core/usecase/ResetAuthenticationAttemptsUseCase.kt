/*
 * Clears the stored failed-attempt counter through the repository.
 */
package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import javax.inject.Inject

class ResetAuthenticationAttemptsUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    private val repository: AuthenticationRepository = repository

    /**
     * After a reset, GetAuthenticationAttemptsUseCase reads zero, whether the store holds 0 or no
     * value.
     */
    suspend fun reset() = repository.resetAuthenticationAttempts()
}
