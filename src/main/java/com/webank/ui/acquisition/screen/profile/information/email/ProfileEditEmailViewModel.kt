/*
 * Patches the customer's e-mail after strong authentication and reports the outcome through state
 * and one-shot events. showSCA hands a ShowScaCallback to the authentication controller, and on
 * success that callback calls patchEmail with the access token. patchEmail reads the address from
 * mutableState and raises isLoading around the use-case call. It then posts successEvent, marks
 * the e-mail INVALID on a 409, or posts the error to exceptionEvent, tracking an analytics event
 * in each branch.
 */
package com.webank.ui.acquisition.screen.profile.information.email

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.ProfileSettingsEventTag
import com.webank.core.AppLogger
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.repo.acquisition.customer.PatchCustomerEmailUseCase
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.SingleLiveEvent
import com.webank.utils.authentication.AuthenticationController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileEditEmailViewModel @Inject constructor(
    private val patchCustomerEmailUseCase: PatchCustomerEmailUseCase,
    private val appLogger: AppLogger,
    private val analyticsTracker: AnalyticsTracker,
) : BaseViewModel(analyticsTracker) {

    /**
     * Receives the use case's error for every failure except the 409 conflict.
     */
    val exceptionEvent = SingleLiveEvent<Exception>()
    val successEvent = SingleLiveEvent<Boolean>()

    internal val mutableState: MutableStateFlow<EditEmailState> =
        MutableStateFlow(EditEmailState())
    /**
     * Shared eagerly, so state.value follows mutableState even before anything collects it.
     */
    val state: StateFlow<EditEmailState> = mutableState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        EditEmailState()
    )

    internal var pendingEmail: String? = null

    /** Changing the e-mail needs a strong authentication first; its token then patches the e-mail. */
    fun showSCA(authenticationController: AuthenticationController, onError: (Error) -> Unit) =
        authenticationController.authenticate(ShowScaCallback(this, onError), AuthenticationController.Scope.UPDATE_EMAIL)

    fun patchEmail(accessToken: String) {
        viewModelScope.launch {
            // isLoading is raised before the suspending call and cleared once it returns, whatever
            // the result, so the flag cannot stay stuck on failure.
            mutableState.update { it.copy(isLoading = true) }
            // Whatever emailValue holds when the coroutine runs is the address sent, so the state
            // must be filled in before authentication succeeds.
            val newEmail = mutableState.value.emailValue
            val result = patchCustomerEmailUseCase.execute(accessToken, newEmail)
            appLogger.logInfo(result.toString())
            mutableState.update { it.copy(isLoading = false) }
            when (result) {
                is Result.Success -> {
                    trackEvent(ProfileSettingsEventTag.PersonalEditEmailContinueButtonClick(true), null)
                    // postValue hands the event over through the main thread, so posting from this
                    // coroutine is allowed.
                    successEvent.postValue(true)
                }
                is Result.Failure -> {
                    // 409: the e-mail address is already in use
                    when (result.error.code.toInt()) {
                        409 -> {
                            trackEvent(ProfileSettingsEventTag.PersonalEditEmailContinueButtonClick(null, true), null)
                            // A conflict is shown as a field status and is not posted to
                            // exceptionEvent.
                            mutableState.update { it.copy(isEmailValid = InputFieldStatus.INVALID) }
                        }
                        else -> {
                            // The second flag false separates a generic failure from the conflict
                            // case tracked above with true.
                            trackEvent(ProfileSettingsEventTag.PersonalEditEmailContinueButtonClick(null, false), null)
                            exceptionEvent.postValue(result.error)
                        }
                    }
                }
            }
        }
    }
}
