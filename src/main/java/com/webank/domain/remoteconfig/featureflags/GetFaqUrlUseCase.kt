package com.webank.domain.remoteconfig.featureflags

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Reads the FAQ address kept under the given remote-configuration key.
 */
class GetFaqUrlUseCase
@Inject
constructor(
    private val repository: FeatureFlagsRepository,
) {
    operator fun invoke(key: String): Flow<String> = repository.getStringFlag(key)
}
