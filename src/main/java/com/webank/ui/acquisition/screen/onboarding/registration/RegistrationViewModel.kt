/*
 * Runs the onboarding registration flow. It collects form fields in LiveData and tracks passcode
 * checks, the biometric choice and a resend-email countdown. It then registers the user through
 * Registration and saves the resulting token and user data. mutableState moves from Still to
 * Loading to a success state, and biometricState is derived from it. registerUser relies on
 * biometricsEnabled, securityQuestions and the confirm-passcode state being filled in first.
 * Screen updates reach the UI through StateFlows, and one-off outcomes are sent through
 * SingleLiveEvents.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.core.AppLogger
import com.webank.core.BiometricResult
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.domain.authentication.core.model.SecurityQuestion
import com.webank.domain.authentication.token.SaveUserTokenUseCase
import com.webank.domain.core.offer.GetSavedSelectedOfferUseCase
import com.webank.domain.core.passcode.PasscodesValidatorUseCase
import com.webank.domain.user.usecase.CreateUserUseCase
import com.webank.domain.user.usecase.GetUserUseCase
import com.webank.domain.user.usecase.UserEmailVerificationUseCase
import com.webank.repo.acquisition.applicant.model.Applicant
import com.webank.repo.acquisition.applicant.usecase.MockApplicantUseCase
import com.webank.repo.acquisition.authentication.RemoveIdentIdUseCase
import com.webank.repo.acquisition.authentication.SaveBiometricRegistrationUseCase
import com.webank.repo.acquisition.authentication.SaveLocalUserUseCase
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.ui.acquisition.screen.onboarding.registration.models.RegistrationState
import com.webank.ui.acquisition.screen.recovery.account.model.BiometricState
import com.webank.ui.acquisition.screen.recovery.account.model.PasscodeState
import com.webank.ui.core.sca.Registration
import com.webank.utils.AppConfig
import com.webank.utils.ConsentManager
import com.webank.utils.SingleLiveEvent
import com.webank.utils.authentication.model.LocalUser
import com.webank.utils.authentication.model.UserToken
import com.webank.utils.biometrics.BiometricProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RegistrationViewModel
@Inject constructor(
    private val biometricHelper: BiometricProvider,
    internal val createUserUseCase: CreateUserUseCase,
    private val getUserUseCase: GetUserUseCase,
    internal val userEmailVerificationUseCase: UserEmailVerificationUseCase,
    private val saveBiometricRegistrationUseCase: SaveBiometricRegistrationUseCase,
    private val saveLocalUserUseCase: SaveLocalUserUseCase,
    private val removeIdentIdUseCase: RemoveIdentIdUseCase,
    private val saveUserTokenUseCase: SaveUserTokenUseCase,
    private val appConfig: AppConfig,
    private val mockApplicantUseCase: MockApplicantUseCase,
    internal val getSavedSelectedOfferUseCase: GetSavedSelectedOfferUseCase,
    private val passcodesValidatorUseCase: PasscodesValidatorUseCase,
    internal val appLogger: AppLogger,
    internal val analyticsTracker: AnalyticsTracker,
    private val consentManager: ConsentManager,
    private val registration: Registration
) : ViewModel() {
    // When true, a successful registration goes on to fetch a mock applicant instead of firing
    // registrationSuccessEvent.
    internal var mockApplicantEnabled: Boolean = false

    // Holds the loading state, email validity and resend-timer state for the screen; only this
    // class writes to it.
    internal val mutableRegistrationState = MutableStateFlow(RegistrationState())
    val registrationState: StateFlow<RegistrationState> =
        mutableRegistrationState.stateIn(viewModelScope, SharingStarted.Eagerly, RegistrationState())

    // Starts as Still, becomes Loading while registerUser runs, and ends as a success state or
    // falls back to Still on failure.
    internal val mutableState = MutableStateFlow<State>(State.Still)
    val state: StateFlow<State> = mutableState.stateIn(viewModelScope, SharingStarted.Eagerly, State.Still)

    internal val errorEvent = SingleLiveEvent<Error>()

    internal val emailSentEvent = SingleLiveEvent<Boolean>()

    // Starts at -1, so the first startResendTimer call brings it to 0 and the sixth call brings it
    // to 5, the value that sets isEmailMaxRequest.
    internal val resendCount = MutableLiveData(-1)

    // The loading flag is true only while state is Loading. Every other State, including both
    // success states, maps to false.
    val biometricState: StateFlow<BiometricState> =
        state.map { BiometricState(it == State.Loading) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, BiometricState(false))

    val biometricsDoneEvent = SingleLiveEvent<Boolean>()

    // Set to true only by biometric result ordinal 4 and cleared only by dismissBiometricsDialog.
    private val mutableShowBiometricsDialog = MutableStateFlow(false)
    val showBiometricsDialog: StateFlow<Boolean> =
        mutableShowBiometricsDialog.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // registerUser reads this to pick the registration call. If it is null, registerUser returns
    // without doing anything.
    internal val biometricsEnabled = MutableLiveData(false)

    internal val navigateHome = MutableLiveData(false)
    internal val selectedIndex = MutableLiveData(-1)
    internal val email = MutableLiveData("")
    internal var firstName = ""

    internal val dayField = MutableLiveData(-1)
    internal val passcode = MutableLiveData("")
    internal var lastName = ""

    internal val monthField = MutableLiveData(-1)
    internal val confirmation = MutableLiveData("")
    internal var dateOfBirth = ""

    // Stays null until updateSubmitEnabled first runs, so the screen can tell "not yet checked"
    // apart from false.
    internal val formValid = MutableLiveData<Boolean?>(null)
    internal val codeSentEvent = SingleLiveEvent<Boolean>()

    // Passed unchanged to both registration calls, so it must be filled in before registerUser
    // runs.
    internal var securityQuestions = listOf<SecurityQuestion>()

    internal val registrationSuccessEvent = SingleLiveEvent<Boolean>()

    internal val mutablePasscodeState = MutableStateFlow(PasscodeState())
    val passcodeState: StateFlow<PasscodeState> =
        mutablePasscodeState.stateIn(viewModelScope, SharingStarted.Eagerly, PasscodeState())

    internal val mutableConfirmPasscodeState = MutableStateFlow(PasscodeState())
    val confirmPasscodeState: StateFlow<PasscodeState> =
        mutableConfirmPasscodeState.stateIn(viewModelScope, SharingStarted.Eagerly, PasscodeState())

    val biometricErrorEvent = SingleLiveEvent<Boolean>()
    val navigateBackEvent = SingleLiveEvent<Boolean>()

    // Read-only views of the security-questions fields that the screen observes.
    val emailData: LiveData<String> get() = email
    val selectedIndexData: LiveData<Int> get() = selectedIndex
    val passcodeData: LiveData<String> get() = passcode
    val dayFieldData: LiveData<Int> get() = dayField
    val confirmationData: LiveData<String> get() = confirmation
    val monthFieldData: LiveData<Int> get() = monthField
    val formValidData: LiveData<Boolean?> get() = formValid

    /** Checks the first passcode as it is typed; the confirmation is compared against it. */
    fun validatePassCode(passCode: String) {
        mutablePasscodeState.update { PasscodeState.create(passcodesValidatorUseCase.validate(passCode), passCode) }
    }

    // Publishes the success state first and then saves in this order: biometric opt-in, token,
    // identity-id removal, local user keyed by the token email. Only after that does it pick the
    // mock-applicant path or the success event.
    private suspend fun onRegisterUserSuccess(result: Result.Success<*>, biometricsOptIn: Boolean) {
        val data = result.data as UserToken
        appLogger.logInfo("User registered successfully")
        mutableRegistrationState.update { old -> old.copy(isLoading = false, isEmailValid = InputFieldStatus.VALID) }
        mutableState.update { State.UserRegistrationSuccess(data) }
        saveBiometricRegistrationUseCase(biometricsOptIn)
        saveUserTokenUseCase(data)
        removeIdentIdUseCase()
        saveLocalUserUseCase.saveUser(LocalUser(data.userEmail))
        // If no user UUID is stored locally, the consent manager's user id is left unchanged.
        getUserUseCase.localUserRepository.getUserUuid()?.let {
            consentManager.setUserId(it)
        }
        if (mockApplicantEnabled) {
            mockApplicant()
        } else {
            registrationSuccessEvent.value = true
        }
    }

    fun launchBiometricRegistration(
        activity: FragmentActivity,
        title: String,
        subtitle: String,
        negativeButtonText: String
    ) {
        biometricHelper.authenticate(activity, title, subtitle, negativeButtonText) { biometricResult: BiometricResult ->
            appLogger.logInfo("Biometric results: $biometricResult")
            // Ordinal 0 is a successful authentication, 1 and 2 are ignored, 4 shows the biometrics dialog
            when (biometricResult.ordinal) {
                0 -> {
                    biometricsEnabled.value = true
                    biometricsDoneEvent.value = true
                    // Success only registers when the build is not debug and the environment is
                    // not "REC". A debug build therefore skips registration and goes straight
                    // home.
                    if (!appConfig.isDebugBuild() && appConfig.environment != "REC") {
                        registerUser()
                    } else {
                        navigateHome.value = true
                    }
                }
                1, 2 -> Unit
                // Ordinal 4 only raises the dialog flag. Any ordinal not listed, such as 3, falls
                // through to skipBiometrics.
                4 -> mutableShowBiometricsDialog.value = true
                else -> skipBiometrics()
            }
        }
    }

    // Records the opt-out but still fires the done event, so the screen moves on just as it does
    // after a successful prompt, with registration later taking the questions path.
    fun skipBiometrics() {
        biometricsEnabled.value = false
        biometricsDoneEvent.value = true
    }

    fun dismissBiometricsDialog() {
        mutableShowBiometricsDialog.value = false
    }

    // Each call counts one resend, blocks resending and starts a five-second countdown that ticks
    // once per second. If resendCount holds null, it stays null.
    internal fun startResendTimer() {
        resendCount.value = resendCount.value?.plus(1)
        mutableRegistrationState.update { old -> old.copy(canResendEmail = false) }
        @Suppress("MagicNumber")
        val timer = object : CountDownTimer(5000, 1000) {
            // Adds one to the whole seconds left. For example, 4999 ms becomes 4 + 1 = 5, so the
            // label shows 5 down to 1 instead of 4 down to 0.
            override fun onTick(millisUntilFinished: Long) {
                mutableRegistrationState.update { old ->
                    old.copy(
                        resendEmailTimerSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt() + 1
                    )
                }
            }
            // Reads resendCount when the timer ends, so the max flag turns on after the countdown
            // that follows the sixth call.
            override fun onFinish() {
                mutableRegistrationState.update { old ->
                    old.copy(
                        isEmailMaxRequest = resendCount.value == 5,
                        canResendEmail = true
                    )
                }
            }
        }
        timer.start()
    }

    // Neither branch fires registrationSuccessEvent. On success the flow continues through
    // MockApplicantSuccess; on failure an error is posted.
    private suspend fun mockApplicant() {
        when (val result = mockApplicantUseCase.fetchMockApplicant()) {
            is Result.Success -> {
                appLogger.logInfo("Applicant mock success")
                mutableState.update { State.MockApplicantSuccess(result.data as Applicant) }
            }
            is Result.Failure -> {
                appLogger.logWarning("Error mock applicant: ${result.error}")
                // postValue is used because this runs inside a coroutine, and errorEvent is a
                // LiveData.
                errorEvent.postValue(result.error)
            }
        }
    }

    internal fun registerUser() {
        val biometricsOptIn = biometricsEnabled.value ?: return
        appLogger.logInfo("Registering user. With biometrics enabled: $biometricsOptIn")
        // Switching to Loading makes biometricState report loading until the result arrives.
        mutableState.update { State.Loading }
        viewModelScope.launch {
            // Registration uses the confirmation passcode, not the one checked by
            // validatePassCode.
            val confirmedPasscode = mutableConfirmPasscodeState.value.passcode
            // Opting out of biometrics calls registerUserWithQuestions and opting in calls
            // registerUser. Both receive the same passcode and questions.
            val result = when {
                !biometricsOptIn -> registration.registerUserWithQuestions(
                    passcode = confirmedPasscode,
                    questions = securityQuestions
                )
                else -> registration.registerUser(
                    passcode = confirmedPasscode,
                    questions = securityQuestions
                )
            }
            when (result) {
                is Result.Success -> onRegisterUserSuccess(result, biometricsOptIn)
                is Result.Failure -> {
                    // On failure the loading flag is cleared, the email is marked invalid, the
                    // error is posted and state returns to Still. Returning to Still lets a later
                    // call start again from a clean state.
                    appLogger.logWarningWithArgs("Error registering user", throwable = result.error)
                    mutableRegistrationState.update { old ->
                        old.copy(isLoading = false, isEmailValid = InputFieldStatus.INVALID)
                    }
                    errorEvent.postValue(result.error)
                    mutableState.update { State.Still }
                }
            }
        }
    }

    // Does nothing when screenTag is null, whereas trackEvent passes a null tag straight to the
    // tracker.
    fun trackBackEvent(screenTag: ScreenTag?) {
        screenTag?.let {
            analyticsTracker.trackEvent(BackEventTag.CAActionBackEventTag, it)
        }
    }

    fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) {
        analyticsTracker.trackEvent(eventTag, screenTag)
    }

    fun trackScreenView(screenTag: ScreenTag) {
        analyticsTracker.trackScreen(screenTag)
    }

    // Nothing calls this automatically, and firstName, lastName and dateOfBirth are plain vars, so
    // callers must run it after each field change. For example, if every field is filled except
    // dateOfBirth = "", the form is invalid.
    internal fun updateSubmitEnabled() {
        formValid.value =
            (!email.value.isNullOrEmpty() && !passcode.value.isNullOrEmpty() && !confirmation.value.isNullOrEmpty()) &&
            (firstName.isNotEmpty() && lastName.isNotEmpty() && dateOfBirth.isNotEmpty())
    }
}
