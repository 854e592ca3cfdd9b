/*
 * Backs the profile security screen. It exposes read-only UI state, a single-delivery error event
 * stream and the consent manager. Each biometric on/off choice is passed to a use case that saves
 * it.
 */
package com.webank.ui.acquisition.screen.profile.security

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.repo.acquisition.authentication.SaveBiometricRegistrationUseCase
import com.webank.ui.acquisition.screen.profile.security.models.ProfileSecurityState
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.ConsentManager
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileSecurityViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val saveBiometricRegistrationUseCase: SaveBiometricRegistrationUseCase,
    val consentManager: ConsentManager,
) : BaseViewModel(
    analyticsTracker = analyticsTracker,
) {

    private val mutableUiState = MutableStateFlow(ProfileSecurityState(false))
    /**
     * With Lazily, collection of the mutable flow starts at the first subscriber and runs in
     * viewModelScope until the view model is cleared. Until then, readers see initialValue.
     */
    val uiState: StateFlow<ProfileSecurityState> = mutableUiState.stateIn(
        viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ProfileSecurityState(false),
    )

    val errorEvents = SingleLiveEvent<Exception>()

    fun onChangeBiometricUsage(enable: Boolean) {
        // The save runs in a coroutine, so this method returns at once. The save is cancelled if
        // the view model is cleared first.
        viewModelScope.launch {
            saveBiometricRegistrationUseCase(enable)
        }
    }
}
