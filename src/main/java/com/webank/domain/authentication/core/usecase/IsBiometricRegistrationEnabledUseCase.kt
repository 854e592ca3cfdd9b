/*
 * Reports whether biometric registration is turned on for this device.
 */
package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import javax.inject.Inject

class IsBiometricRegistrationEnabledUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    private val repository: AuthenticationRepository = repository

    suspend fun isBiometricRegistrationEnabled(): Boolean {
        // A missing value counts as disabled, so callers never receive null.
        return repository.isBiometricRegistrationEnabled() ?: false
    }
}
