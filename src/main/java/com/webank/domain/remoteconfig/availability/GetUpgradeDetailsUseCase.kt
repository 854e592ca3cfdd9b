package com.webank.domain.remoteconfig.availability

import com.webank.core.model.Result
import com.webank.domain.remoteconfig.availability.model.UpgradeDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Observes the value kept in the remote configuration, again on every update.
 */
class GetUpgradeDetailsUseCase
@Inject
constructor(
    private val repository: AvailabilityRepository,
) {
    fun observe(): Flow<Result<UpgradeDetails>> = repository.observeUpgradeDetails()
}
