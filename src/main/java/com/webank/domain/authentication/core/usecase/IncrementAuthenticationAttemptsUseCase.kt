/*
 * Adds one to the stored failed-attempt counter through the repository.
 */
package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import javax.inject.Inject

class IncrementAuthenticationAttemptsUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    private val repository: AuthenticationRepository = repository

    /**
     * Nothing is read or returned here, so callers must read the new total with
     * GetAuthenticationAttemptsUseCase.
     */
    suspend fun increment() = repository.incrementAuthenticationAttempts()
}
