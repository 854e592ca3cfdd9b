/*
 * Reads the stored count of failed authentication attempts.
 */
package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import javax.inject.Inject

class GetAuthenticationAttemptsUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    private val repository: AuthenticationRepository = repository

    suspend fun getAttempts(): Int {
        // A missing stored count reads as zero, so the first failure starts from 0.
        return repository.getAuthenticationAttempts() ?: 0
    }
}
