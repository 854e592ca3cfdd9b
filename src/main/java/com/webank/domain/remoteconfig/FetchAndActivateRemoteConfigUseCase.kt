package com.webank.domain.remoteconfig

import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Fetches the remote configuration and activates it; the flow emits whether that succeeded.
 */
class FetchAndActivateRemoteConfigUseCase
@Inject
constructor(
    private val remoteConfigRepository: FeatureFlagsRepository,
) {
    operator fun invoke(): Flow<Boolean> = remoteConfigRepository.fetchAndActivateRemoteConfig()
}
