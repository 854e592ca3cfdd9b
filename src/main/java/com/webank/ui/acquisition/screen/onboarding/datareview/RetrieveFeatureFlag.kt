package com.webank.ui.acquisition.screen.onboarding.datareview

import kotlinx.coroutines.flow.update

/**
 * Copies each state emitted for this feature flag into mutableFeatureFlag; the call suspends until
 * that flow completes.
 */
suspend fun DataReviewViewModel.retrieveFeatureFlag() {
    getFeatureFlagUseCase.getFeatureFlag("IS_CHOICE_OF_OFFER_FEATURE_ACTIVE").collect { featureFlagState ->
        mutableFeatureFlag.update { featureFlagState }
    }
}
