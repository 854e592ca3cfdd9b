package com.webank.domain.remoteconfig.availability

import com.webank.core.model.Result
import com.webank.domain.remoteconfig.availability.model.ServiceAvailabilityDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Observes the value kept in the remote configuration, again on every update.
 */
class GetServiceAvailabilityDetailsUseCase
@Inject
constructor(
    private val repository: AvailabilityRepository,
) {
    operator fun invoke(): Flow<Result<ServiceAvailabilityDetails>> = repository.observeServiceAvailability()
}
