/*
 * Passes the key straight to the repository's boolean flag flow, with no default or caching.
 */
package com.webank.domain.remoteconfig.featureflags

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetFeatureFlagUseCase
@Inject
constructor(
    private val repository: FeatureFlagsRepository,
) {
    fun getFeatureFlag(key: String): Flow<Boolean> = repository.getFeatureFlag(key)
}
