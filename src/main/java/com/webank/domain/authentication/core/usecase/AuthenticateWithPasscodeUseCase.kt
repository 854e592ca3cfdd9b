package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import javax.inject.Inject

class AuthenticateWithPasscodeUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    /**
     * Held as the interface type, so implementation-only members of AuthenticationRepositoryImpl
     * stay out of reach.
     */
    private val repository: AuthenticationRepository = repository
}
