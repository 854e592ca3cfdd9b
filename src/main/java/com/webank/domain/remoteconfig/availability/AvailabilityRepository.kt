package com.webank.domain.remoteconfig.availability

import com.webank.core.model.Result
import com.webank.domain.remoteconfig.availability.model.ServiceAvailabilityDetails
import com.webank.domain.remoteconfig.availability.model.UpgradeDetails
import kotlinx.coroutines.flow.Flow

/**
 * Both streams emit again whenever the remote configuration is updated.
 */
interface AvailabilityRepository {
    fun observeServiceAvailability(): Flow<Result<ServiceAvailabilityDetails>>

    fun observeUpgradeDetails(): Flow<Result<UpgradeDetails>>
}
