/*
 * Holds the professional situation screen state in a MutableStateFlow that starts from a default
 * ProfessionalSituationUiModel, and exposes it read-only as state.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.professionalsituation

import androidx.lifecycle.ViewModel
import com.webank.analytics.core.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Additional information -> Professional situation.
 */
@HiltViewModel
class AdditionalInformationProfessionalSituationViewModel @Inject constructor(
    internal val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Internal, so other code in the module can write new state; state below views this same flow,
     * so every write reaches its collectors.
     */
    internal val mutableState: MutableStateFlow<ProfessionalSituationUiModel> =
        MutableStateFlow(ProfessionalSituationUiModel())
    val state: StateFlow<ProfessionalSituationUiModel> = mutableState
}
