package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import com.webank.core.model.Result
import com.webank.utils.authentication.model.ActionToken
import javax.inject.Inject

class AuthenticateWithBiometricsUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    /**
     * Typed as the interface, so only AuthenticationRepository members are reachable through this
     * field.
     */
    private val repository: AuthenticationRepository = repository

    /**
     * Asks for an action token signed with the inherence (biometric) key. transactionId is not
     * sent: the signed payload is additionalData.
     */
    suspend operator fun invoke(
        biometricsEnabled: Boolean,
        transactionId: String?,
        transactionType: String,
        additionalData: Map<String, String>
    ): Result<ActionToken> = repository.authenticate(
        biometricsEnabled = biometricsEnabled,
        passcode = null,
        action = transactionType,
        body = additionalData
    )
}
