package com.webank.repo.acquisition.authentication

import com.webank.data.core.store.StoreDataSource
import javax.inject.Inject

/**
 * Stores whether the device was registered with biometrics.
 */
class SaveBiometricRegistrationUseCase @Inject constructor(
    private val repository: StoreDataSource,
) {
    suspend operator fun invoke(enabled: Boolean) = repository.putBoolean("biometric_registration", enabled)
}
