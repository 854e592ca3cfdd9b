/*
 * Exposes remote configuration as flows: keyed string and boolean reads, a fetch-and-activate call
 * and a Long stream.
 */
package com.webank.domain.remoteconfig.featureflags

import kotlinx.coroutines.flow.Flow

interface FeatureFlagsRepository {
    fun observeRemoteConfig(): Flow<Long>

    fun getStringFlag(key: String): Flow<String>

    fun getFeatureFlag(
        key: String,
    ): Flow<Boolean>

    fun fetchAndActivateRemoteConfig(): Flow<Boolean>
}
