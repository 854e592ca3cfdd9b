/*
 * Holds the nationalities screen state in a flow that starts from a default NationalitiesUiModel
 * and exposes it through a read-only StateFlow view.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.lifecycle.ViewModel
import com.webank.analytics.core.AnalyticsTracker
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AdditionalInformationNationalitiesViewModel @Inject constructor(
    internal val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    val mutableUiState: MutableStateFlow<NationalitiesUiModel> =
        MutableStateFlow(NationalitiesUiModel())
    /**
     * This is the same flow object as mutableUiState, typed as StateFlow, so every write to
     * mutableUiState shows up to collectors of uiState.
     */
    val uiState: StateFlow<NationalitiesUiModel> = mutableUiState

    private val vmEventTracking = SingleLiveEvent<Any>()

    companion object
}
