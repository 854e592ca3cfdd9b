/*
 * Loads and saves the user's commercial contact consents for email, SMS and push through two use
 * cases. Loading is reported through consentState, which goes from NoPreferences to Loading and
 * then to UserPreferences or Failure. Saving reports its outcome as one-off events on two shared
 * flows rather than as state. It records an analytics opt-in event only when the save succeeds.
 */
package com.webank.ui.acquisition.screen.commercialconsent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.repo.acquisition.consent.GetUserConsentsPreferencesUseCase
import com.webank.repo.acquisition.consent.SaveUserConsentsPreferencesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CommercialConsentViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val getUserConsentsPreferencesUseCase: GetUserConsentsPreferencesUseCase,
    private val saveUserConsentsPreferencesUseCase: SaveUserConsentsPreferencesUseCase,
) : ViewModel() {

    internal val consentState = MutableStateFlow<ConsentState>(value = ConsentState.NoPreferences)
    /**
     * These flows have no replay or buffer: emit suspends until every current collector takes the
     * value, and with no collector the value is dropped.
     */
    val saveSuccessEvents = MutableSharedFlow<Boolean>()
    val saveFailureEvents = MutableSharedFlow<Error>()

    fun getUserConsentsPreferences() {
        viewModelScope.launch {
            // Set before the call, so a repeated call shows Loading again even after earlier
            // preferences were displayed.
            consentState.value = ConsentState.Loading

            val state = when (val result = getUserConsentsPreferencesUseCase.execute()) {
                is Result.Failure -> ConsentState.Failure(result.error)
                is Result.Success -> ConsentState.UserPreferences(result.data)
            }

            consentState.value = state
        }
    }

    fun saveConsent(
        hasConsentedToEmail: Boolean,
        hasConsentedToSms: Boolean,
        hasConsentedToPushNotification: Boolean,
    ) {
        viewModelScope.launch {
            when (
                val result = saveUserConsentsPreferencesUseCase.execute(
                    email = hasConsentedToEmail,
                    sms = hasConsentedToSms,
                    pushNotification = hasConsentedToPushNotification,
                )
            ) {
                is Result.Failure -> saveFailureEvents.emit(result.error)
                is Result.Success -> {
                    val event = RegistrationEventTag.ActionCommercialOptin(
                        hasConsentedToEmail = hasConsentedToEmail,
                        hasConsentedToSms = hasConsentedToSms,
                        hasConsentedToPushNotification = hasConsentedToPushNotification,
                    )

                    // Tracked before the success event is emitted, with the same three flags that
                    // were passed to the save; the second argument is null.
                    analyticsTracker.trackEvent(event, null)

                    saveSuccessEvents.emit(true)
                }
            }
        }
    }
}
