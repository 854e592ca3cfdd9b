/*
 * Holds the activity sector screen's state in a Hilt-injected ViewModel, exposing it read-only
 * while the writable flow stays internal to the module.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector

import androidx.lifecycle.ViewModel
import com.webank.analytics.core.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AdditionalInformationActivitySectorViewModel @Inject constructor(
    internal val analyticsTracker: AnalyticsTracker,
) :
    ViewModel() {
    /**
     * Starts from the default model, so collectors first see an empty screen that cannot continue.
     */
    internal val mutableUiState = MutableStateFlow(ActivitySectorUiModel())
    val uiState: StateFlow<ActivitySectorUiModel> = mutableUiState
}
