package com.webank.domain.remoteconfig.featureflags

import javax.inject.Inject

/**
 * Holds the flag repository privately; no members are declared here.
 */
class GetFaqUrlUseCase
@Inject
constructor(
    private val repository: FeatureFlagsRepository,
)
