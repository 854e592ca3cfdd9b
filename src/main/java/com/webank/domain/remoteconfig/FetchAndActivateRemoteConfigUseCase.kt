package com.webank.domain.remoteconfig

import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import javax.inject.Inject

/**
 * Constructor-injected; the repository stays private and no members are declared here.
 */
class FetchAndActivateRemoteConfigUseCase
@Inject
constructor(
    private val remoteConfigRepository: FeatureFlagsRepository,
)
