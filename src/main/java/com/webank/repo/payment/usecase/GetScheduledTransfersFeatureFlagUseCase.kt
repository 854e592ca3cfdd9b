/*
 * Supplies the FeatureFlagsRepository the dashboard reads for the scheduled transfers flag.
 */
package com.webank.repo.payment.usecase

import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import javax.inject.Inject

class GetScheduledTransfersFeatureFlagUseCase @Inject constructor(val featureFlagRepository: FeatureFlagsRepository)
