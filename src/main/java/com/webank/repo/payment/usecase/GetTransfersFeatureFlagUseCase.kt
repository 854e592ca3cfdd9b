/*
 * Supplies the FeatureFlagsRepository the dashboard reads for the direct debit flag.
 */
package com.webank.repo.payment.usecase

import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import javax.inject.Inject

class GetTransfersFeatureFlagUseCase @Inject constructor(val featureFlagRepository: FeatureFlagsRepository)
