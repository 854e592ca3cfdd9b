package com.webank.repo.acquisition.authentication

import com.webank.data.core.store.StoreDataSource
import javax.inject.Inject

/**
 * Declares no members; it only holds the injected store.
 */
class SaveBiometricRegistrationUseCase @Inject constructor(
    private val repository: StoreDataSource,
)
