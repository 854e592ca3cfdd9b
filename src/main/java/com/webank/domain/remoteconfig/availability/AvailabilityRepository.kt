package com.webank.domain.remoteconfig.availability

import kotlinx.coroutines.flow.Flow

/**
 * Both streams are untyped, so collectors must cast emitted values themselves.
 */
interface AvailabilityRepository {
    fun observeServiceAvailability(): Flow<*>

    fun observeUpgradeDetails(): Flow<*>
}
