package com.webank.domain.remoteconfig.availability

import javax.inject.Inject

/**
 * Injected with AvailabilityRepository, which stays private; no members are declared.
 */
class GetUpgradeDetailsUseCase
@Inject
constructor(
    private val repository: AvailabilityRepository,
)
