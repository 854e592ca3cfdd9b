package com.webank.domain.core.inappreview

import com.webank.data.core.store.StoreDataSource
import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class ShouldShowInAppReviewUseCase @Inject constructor(
    val storeDataSource: StoreDataSource,
    val featureFlagsRepository: FeatureFlagsRepository
) {
    /**
     * Returns true only when the flag is on and the stored count reaches the configured value. For
     * example, with 5 configured, the fifth increment makes this true.
     */
    suspend fun execute(): Boolean {
        val isInAppReviewEnabled = featureFlagsRepository.getFeatureFlag("IS_IN_APP_REVIEW_ENABLED").first()
        return if (isInAppReviewEnabled) {
            // Converted to Long so it compares with the stored count.
            val remoteConfig = featureFlagsRepository.observeRemoteConfig().first().toLong()
            // This is null when nothing is stored, and null never matches.
            val storedTimestamp = storeDataSource.getAll()[SUCCESS_ACTIONS_COUNT_KEY] as? Long
            // Reset the stored value once it reaches the configured one
            if (storedTimestamp != null && storedTimestamp >= remoteConfig) {
                storeDataSource.putLong(SUCCESS_ACTIONS_COUNT_KEY, 0)
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
