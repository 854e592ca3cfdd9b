/*
 * Drives the ID verification onboarding step by recording the applicant's biometric consent choice
 * and saving their phone number both locally and on the applicant record. Each action runs in
 * viewModelScope and posts State.Loading to uiStateLiveData before calling an update use case. It
 * then posts State.Still with either a one-shot result event or the error through errorEvents.
 * biometricConsentGiven is shared state: the decline path writes it, and the phone update later
 * reads it to pick the next identification screen. A feature flag is collected from construction
 * onward and mirrored into a StateFlow for the UI.
 */
package com.webank.ui.acquisition.screen.onboarding.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.common_ui_compose.ui.component.CountryPrefixInfo
import com.webank.core.AppLogger
import com.webank.core.extensions.capitalizeFirstLetter
import com.webank.domain.core.model.MobilePhoneNumber
import com.webank.domain.core.user.SaveUserPhoneNumberUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.domain.user.usecase.GetLocalUserUseCase
import com.webank.repo.acquisition.applicant.model.Applicant
import com.webank.repo.acquisition.applicant.model.IdentityUpdateRequestData
import com.webank.repo.acquisition.applicant.model.UpdateApplicantRequest
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantIdVerificationBiometricConsentUseCase
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantIdVerificationDataUseCase
import com.webank.repo.acquisition.authentication.SaveLocalUserUseCase
import com.webank.repo.acquisition.utils.PhoneUtils
import com.webank.repo.acquisition.utils.PhoneUtilsImpl
import com.webank.ui.acquisition.screen.onboarding.verification.events.IdVerificationScreenEvent
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.SingleLiveEvent
import com.webank.utils.authentication.model.LocalUser
import com.webank.utils.model.PhoneNumber
import com.webank.utils.model.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use cases, logger, tracker and config, and the tracker is also passed to
 * BaseViewModel.
 */
@HiltViewModel
class IdVerificationViewModel @Inject constructor(
    phoneUtils: PhoneUtilsImpl,
    val updateIdVerificationDataUseCase: UpdateApplicantIdVerificationDataUseCase,
    val updateBiometricConsentUseCase: UpdateApplicantIdVerificationBiometricConsentUseCase,
    val saveUserPhoneNumberUseCase: SaveUserPhoneNumberUseCase,
    val getLocalUserUseCase: GetLocalUserUseCase,
    val saveLocalUserUseCase: SaveLocalUserUseCase,
    private val getFeatureFlagUseCase: GetFeatureFlagUseCase,
    private val appLogger: AppLogger,
    private val analyticsTracker: AnalyticsTracker,
    appConfig: AppConfig,
) : BaseViewModel(analyticsTracker) {

    /**
     * Injected as PhoneUtilsImpl but exposed typed as the PhoneUtils interface, so callers see
     * only that interface.
     */
    val phoneUtils: PhoneUtils = phoneUtils

    /**
     * Starts null, meaning no request has run yet, and afterwards holds Loading while a request is
     * in flight or Still once it ends. postValue lets it be set from any thread.
     */
    private val uiStateLiveData = MutableLiveData<State?>(null)
    /**
     * Same MutableLiveData instance as the private field, not a read-only copy.
     */
    val uiStateAlias = uiStateLiveData
    /**
     * Latest value of the biometric-alternative journey feature flag, which stays false until the
     * init collector receives its first emission.
     */
    val biometricAlternativeFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Read-only view of the flag that shows false until it is first subscribed. With
     * SharingStarted.Lazily it starts sharing on the first subscriber and stays active until
     * viewModelScope is cancelled.
     */
    val biometricAlternativeFlagState: StateFlow<Boolean> =
        biometricAlternativeFlag.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = false,
        )

    /**
     * One-shot navigation events, where the phone update posts either BiometricIdentification or
     * AlternateIdentification.
     */
    internal val screenEvents = SingleLiveEvent<IdVerificationScreenEvent>()
    /**
     * Carries the error from any failed update so the screen can show it once.
     */
    internal val errorEvents = SingleLiveEvent<Exception>()

    /**
     * Sent as identityData with the phone update, so whatever value is set before
     * updateApplicantPhoneNumber runs is what goes out, or null if none was set.
     */
    val identityUpdateData: MutableStateFlow<IdentityUpdateRequestData?> =
        MutableStateFlow(null)
    /**
     * Cleared by the decline path and read both when building the consent request and when
     * choosing the next screen after the phone update.
     */
    var biometricConsentGiven = false

    /**
     * Posted true after a consent request from the accept path succeeds, while a failure goes to
     * errorEvents instead.
     */
    val acceptBiometricsResult = SingleLiveEvent<Boolean>()
    val declineBiometricsResult = SingleLiveEvent<Boolean>()
    /**
     * Cookie policy URL read once from AppConfig at construction.
     */
    val configValue = appConfig.cookiePolicyUrl

    init {
        // Collection lasts as long as viewModelScope, so each new flag emission replaces the
        // stored value.
        viewModelScope.launch {
            getFeatureFlagUseCase.getFeatureFlag(Params.BIOMETRIC_ALTERNATIVE_JOURNEY_FLAG)
                .collect {
                    biometricAlternativeFlag.update { _ ->
                        it
                    }
                }
        }
    }

    /**
     * Tracks the continue event, clears the consent flag and sends a request carrying only
     * biometricConsent = false, then posts declineBiometricsResult on success.
     */
    fun declineApplicantBiometrics() {
        trackEvent(VerificationEventTag.NonBiometricCoverContinue)
        biometricConsentGiven = false
        viewModelScope.launch {
            appLogger.logInfo("Decline Applicant Biometrics")
            val data = UpdateApplicantRequest(
                biometricConsent = biometricConsentGiven,
            )
            // Loading is posted before the call so the UI can reflect the pending request until
            // the result arrives.
            uiStateLiveData.postValue(State.Loading)
            when (val result = updateBiometricConsentUseCase.execute(data)) {
                is Result.Success -> {
                    appLogger.logInfo("Applicant Data Updated : Declined")
                    uiStateLiveData.postValue(State.Still)
                    declineBiometricsResult.postValue(true)
                }
                is Result.Failure -> {
                    handleUpdateFailure(result)
                }
            }
        }
    }

    /**
     * The server receives the number formatted to E.164, while the local store keeps the raw input
     * together with the country prefix and code.
     */
    fun updateApplicantPhoneNumber(phoneNumber: String, selectedCountry: CountryPrefixInfo) {
        viewModelScope.launch {
            val formattedNumber = phoneUtils.formatToE164(phoneNumber, selectedCountry.code)

            // This local save happens before the remote call and stays in place even if the remote
            // update fails.
            saveUserPhoneNumberUseCase.repository.setPhoneNumber(
                phoneNumber =
                PhoneNumber(
                    number = phoneNumber,
                    countryPrefix = selectedCountry.prefix,
                    countryCode = selectedCountry.code,
                ),
            )

            // preferredLanguage is the language of the device's default locale at call time, for
            // example "en" for an English locale.
            val updateData =
                UpdateApplicantRequest(
                    identityData = identityUpdateData.value,
                    preferredLanguage = Locale.getDefault()
                        .language,
                    mobilePhoneNumber = MobilePhoneNumber(
                        selectedCountry.code,
                        formattedNumber,
                        selectedCountry.prefix,
                    ),
                )

            appLogger.logInfo("Updating Applicant Phone Number")
            uiStateLiveData.postValue(State.Loading)
            when (val dataToUpdate = updateIdVerificationDataUseCase.execute(updateData)) {
                is Result.Success -> {
                    appLogger.logInfo("Applicant Data Updated")
                    uiStateLiveData.postValue(State.Still)

                    // After declineApplicantBiometrics the flag is false, so
                    // AlternateIdentification is posted, and when it is true
                    // BiometricIdentification is posted instead.
                    if (biometricConsentGiven) {
                        screenEvents.postValue(IdVerificationScreenEvent.BiometricIdentification)
                    } else {
                        screenEvents.postValue(IdVerificationScreenEvent.AlternateIdentification)
                    }
                    // The local user refresh runs in its own coroutine, so the navigation event is
                    // posted without waiting for it.
                    viewModelScope.launch {
                        handleUpdatePhoneSuccessResult(dataToUpdate)
                    }
                }
                is Result.Failure -> {
                    handleUpdateFailure(dataToUpdate)
                }
            }
        }
    }

    /**
     * Sends the current biometricConsentGiven value as the consent without changing the flag, then
     * posts acceptBiometricsResult on success.
     */
    fun acceptApplicantBiometrics() {
        viewModelScope.launch {
            appLogger.logInfo("Accept Applicant Biometrics")
            val data = UpdateApplicantRequest(
                biometricConsent = biometricConsentGiven,
            )
            uiStateLiveData.postValue(State.Loading)
            when (val result = updateBiometricConsentUseCase.execute(data)) {
                is Result.Success -> {
                    appLogger.logInfo("Applicant Data Updated : Accepted")
                    uiStateLiveData.postValue(State.Still)
                    acceptBiometricsResult.postValue(true)
                }
                is Result.Failure -> {
                    handleUpdateFailure(result)
                }
            }
        }
    }

    /**
     * Replaces the stored local user with one built only from the stored email and the names
     * returned by the server, and saves nothing when no user or email is stored. The first name
     * passes through capitalizeFirstLetter, while the last name is kept as returned.
     */
    private fun handleUpdatePhoneSuccessResult(success: Result.Success<Applicant>) {
        val currentUser: LocalUser? = getLocalUserUseCase.repository.getLocalUser()
        val email = currentUser?.userEmail
        val firstName: String? = success.data.identityData?.firstName?.capitalizeFirstLetter
        val lastName: String? = success.data.identityData?.lastName
        email?.let {
            val newUserDto = LocalUser(
                userEmail = it, firstName = firstName, lastName = lastName,
            )
            saveLocalUserUseCase.saveUser(user = newUserDto)
        }
    }

    /**
     * The two UI states, with the initial null in uiStateLiveData sitting outside them.
     */
    sealed class State {
        object Loading : State()
        object Still : State()
    }

    /**
     * Resets the state to Still before posting the error, so a loading indicator does not stay up
     * after a failure.
     */
    private fun handleUpdateFailure(result: Result.Failure) {
        appLogger.logError("Error Updating Applicant", result.error)
        uiStateLiveData.postValue(State.Still)
        errorEvents.postValue(result.error)
    }
}
