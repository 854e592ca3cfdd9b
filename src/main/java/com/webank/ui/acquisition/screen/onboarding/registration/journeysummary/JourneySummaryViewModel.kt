/*
 * Tracks whether the offer-choice feature flag is on, for the journey summary screen. When
 * created, it collects the flag's flow and copies each emitted value into a mutable state flow,
 * which is also exposed read-only.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.journeysummary

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class JourneySummaryViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    val getFeatureFlagUseCase: GetFeatureFlagUseCase
) : BaseViewModel(analyticsTracker) {

    /**
     * Starts false, so the feature counts as off until the first flag value arrives.
     */
    val featureActiveState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Shared eagerly in the view model scope, so it mirrors featureActiveState from creation, even
     * before anything subscribes.
     */
    val featureActive: StateFlow<Boolean> = featureActiveState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    init {
        viewModelScope.launch {
            getFeatureFlagUseCase.getFeatureFlag("IS_CHOICE_OF_OFFER_FEATURE_ACTIVE").collect { flagEnabled ->
                featureActiveState.update { flagEnabled }
            }
        }
    }
}
