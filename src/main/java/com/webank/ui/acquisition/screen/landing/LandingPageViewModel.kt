/*
 * Drives the landing and login screen: it follows the CGU signature flow, checks the locally
 * stored user, asks the backend whether that user is registered or locked, and then shows the
 * landing content, the passcode or the biometric prompt. Passcode and biometric attempts go
 * through loginUser, which saves the session, token and user e-mail, and then fetches the
 * applicant summary that decides where to navigate. All screen state lives in mutableUiState plus
 * a few LiveData flags and one-shot SingleLiveEvents that the screen observes. The flow starts
 * only once onLandingScreenCreated is called, since that is what starts the first session check.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.LandingEventTag
import com.webank.analytics.core.model.screen.AcquisitionLandingScreenTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.core.AppLogger
import com.webank.core.BiometricResult
import com.webank.core.extensions.capitalizeFirstLetter
import com.webank.core.model.Error
import com.webank.core.model.LocalErrorReason
import com.webank.core.model.LocalErrorType
import com.webank.core.model.Result
import com.webank.domain.authentication.token.SaveUserTokenUseCase
import com.webank.domain.core.GetApplicantSummaryUseCase
import com.webank.domain.core.RetrieveCurrentAccountUseCase
import com.webank.domain.core.mapper.AccountAccessStatus
import com.webank.domain.core.model.ApplicationStatus
import com.webank.domain.core.session.StartSessionUseCase
import com.webank.domain.core.store.IsFirstLoginUseCase
import com.webank.domain.core.user.SaveUserPhoneNumberUseCase
import com.webank.domain.user.models.UserFound
import com.webank.domain.user.usecase.GetLocalUserUseCase
import com.webank.domain.user.usecase.GetUserUseCase
import com.webank.repo.acquisition.authentication.LogoutUserUseCase
import com.webank.repo.acquisition.authentication.SaveLocalUserUseCase
import com.webank.repo.acquisition.didomi.IsCGUSignedUseCase
import com.webank.ui.core.sca.Login
import com.webank.ui.core.sca.model.AuthenticationMethod
import com.webank.utils.AppConfig
import com.webank.utils.ConsentManager
import com.webank.utils.SingleLiveEvent
import com.webank.utils.authentication.model.LocalUser
import com.webank.utils.authentication.model.UserToken
import com.webank.utils.biometrics.BiometricProvider
import com.webank.utils.extensions.isAuthorizationException
import com.webank.utils.model.PhoneNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Built by Hilt. appConfig, getLocalUserUseCase and analyticsTracker are internal rather than
 * private, so other code in the same module can reach them.
 */
@HiltViewModel
class LandingPageViewModel @Inject constructor(
    internal val appConfig: AppConfig,
    private val getUserUseCase: GetUserUseCase,
    private val getApplicantSummaryUseCase: GetApplicantSummaryUseCase,
    private val logoutUserUseCase: LogoutUserUseCase,
    internal val getLocalUserUseCase: GetLocalUserUseCase,
    private val saveLocalUserUseCase: SaveLocalUserUseCase,
    private val saveUserPhoneNumberUseCase: SaveUserPhoneNumberUseCase,
    private val biometricHelper: BiometricProvider,
    private val saveUserTokenUseCase: SaveUserTokenUseCase,
    private val login: Login,
    private val appLogger: AppLogger,
    internal val analyticsTracker: AnalyticsTracker,
    private val consentManager: ConsentManager,
    private val retrieveCurrentAccountUseCase: RetrieveCurrentAccountUseCase,
    private val isCguSignedUseCase: IsCGUSignedUseCase,
    private val startSessionUseCase: StartSessionUseCase,
    private val isFirstLoginUseCase: IsFirstLoginUseCase
) : ViewModel() {
    /**
     * One-shot event. onSuccessResult posts true for the biometric login states, and
     * openBiometricsDialog posts the current prompt visibility.
     */
    val showBiometricsDialog = SingleLiveEvent<Boolean>()
    /**
     * Posted true for the passcode, locked-out and no-authentication login states, for
     * ERROR_NULL_AUTHENTICATION, for ERROR_USER_LOGGED_OUT, and for DENIED when the user is
     * already logged in.
     */
    val loginSuccessEvent = SingleLiveEvent<Boolean>()
    /**
     * Posted true when the account is locked, when login fails with code 403, or when a DENIED
     * result finds a lockout; posted false for an unlocked registered user and after a successful
     * login.
     */
    private val _passcodeVisible = MutableLiveData(false)
    val passcodeVisible: LiveData<Boolean> = _passcodeVisible
    private val _biometricFallbackRequired = MutableLiveData(false)
    /**
     * Exposed as the same mutable object as the private field. This class only ever posts true to
     * it: for REQUEST_BIOMETRICS_AND_PASSCODE and for ERROR_ANOTHER_CALL_ACTIVE.
     */
    val biometricFallbackRequired: MutableLiveData<Boolean> = _biometricFallbackRequired
    private val _biometricPromptVisible = MutableLiveData(false)
    /**
     * openBiometricsDialog reads this flag to decide whether a dialog request goes out as true or
     * false.
     */
    val biometricPromptVisible: LiveData<Boolean> = _biometricPromptVisible
    /**
     * Single source of screen state. Every change goes through update, whose compare-and-set loop
     * keeps concurrent writers from losing each other's fields.
     */
    internal val mutableUiState = MutableStateFlow(LandingPageModel())
    val uiState: StateFlow<LandingPageModel> get() = mutableUiState
    /**
     * Stays null until getUser succeeds. It is set with value rather than postValue, which works
     * because viewModelScope runs on the main dispatcher.
     */
    private val _isUserRegistered = MutableLiveData<Boolean?>(null)
    val isUserRegistered: MutableLiveData<Boolean?> = _isUserRegistered
    private val _passcodeText = MutableLiveData("")
    val passcodeText: LiveData<String> get() = _passcodeText
    /**
     * The first element is the isFTUX flag and the second is the applicant's application status.
     */
    val navigationEvent = SingleLiveEvent<Pair<Boolean, ApplicationStatus>>()
    val errorEvent = SingleLiveEvent<Exception>()
    /**
     * Holds the CGU collector so that onLandingScreenCreated starts it only once per view model.
     */
    private var cguObserverJob: Job? = null

    init {
        // When consent is ready, only a state that is already SuccessLanding is replaced, now with
        // isContentEnabled = true. Login, loading and failure states are left unchanged.
        consentManager.onReady {
            // The new SuccessLanding carries isContentEnabled = true whatever value
            // isSuccessLandingAllowed gave it before.
            mutableUiState.update { currentState ->
                if (currentState.landingState is LandingState.SuccessLanding) {
                    currentState.copy(
                        landingState = LandingState.SuccessLanding(
                            isContentEnabled = true
                        )
                    )
                } else {
                    currentState
                }
            }
        }
    }

    /**
     * First step: checks the locally stored user.
     * Without a stored e-mail the landing state is shown, otherwise the user is refreshed.
     */
    private suspend fun verifyUserSession() {
        // Reads straight from the repository on each call, so it picks up a user that a login or
        // logout has just saved or cleared.
        val localUser = getLocalUserUseCase.repository.getLocalUser()
        // The stored e-mail is what counts as a session: a stored user without an e-mail is
        // treated like no user at all.
        if (localUser == null || localUser.userEmail == null) {
            // No stored user session, show the landing state
            mutableUiState.update {
                it.copy(
                    landingState = LandingState.SuccessLanding(isSuccessLandingAllowed()),
                    applicationId = appConfig.packageName
                )
            }
        } else {
            // A missing first name becomes "", so the screen then shows an empty user name.
            getUpdatedUser(localUser.firstName ?: "")
        }
    }

    /**
     * Fetches the applicant summary to know where to navigate depending on the status of the application.
     */
    suspend fun getApplicationStatus() {
        appLogger.logInfo("Getting application status")
        // execute suspends until the summary request returns a Success or a Failure.
        when (val applicantSummaryResult = getApplicantSummaryUseCase.execute()) {
            is Result.Success -> {
                appLogger.logInfo("Applicant summary success")
                val applicantSummary = applicantSummaryResult.data
                // Only the first name is capitalised; the e-mail and last name are stored as the
                // summary gives them.
                val localUser = LocalUser(
                    userEmail = applicantSummary.email,
                    firstName = applicantSummary.firstName?.capitalizeFirstLetter,
                    lastName = applicantSummary.lastName
                )
                // Runs in its own coroutine, so getApplicationStatus returns before saving and
                // navigation finish; callers such as handleLoginSuccessResult do not wait for the
                // navigation event.
                viewModelScope.launch {
                    saveLocalUserUseCase.saveUser(localUser)

                    applicantSummary.mobilePhoneNumber?.let {
                        saveUserPhoneNumberUseCase.repository.setPhoneNumber(
                            PhoneNumber(
                                number = (it.countryDialingCode ?: "+33") + it.number,
                                countryPrefix = it.countryDialingCode ?: "+33",
                                countryCode = it.countryCode
                            )
                        )
                    }

                    // isFTUX is the negation of the first-login flag. It is read after the user is
                    // saved and sent as the first element of navigationEvent.
                    val isFTUX = !isFirstLoginUseCase.execute()

                    // If the account lookup fails, navigation still goes ahead with the summary
                    // status.
                    when (val result = retrieveCurrentAccountUseCase.execute()) {
                        is Result.Failure -> {
                            navigationEvent.postValue(Pair(isFTUX, applicantSummary.status))
                        }

                        is Result.Success -> {
                            // Only the first account is checked. An empty list gives null, which
                            // is not UNKNOWN, so navigation is posted.
                            val current = result.data.firstOrNull()
                            if (current?.access?.status == AccountAccessStatus.UNKNOWN)
                                mutableUiState.update { model ->
                                    model.copy(
                                        landingState = LandingState.FailureAccountStatusLogin()
                                    )
                                }
                            else navigationEvent.postValue(
                                Pair(isFTUX, applicantSummary.status)
                            )

                        }
                    }
                }
            }

            is Result.Failure -> {
                appLogger.logWarning("Error getting applicant summary: ${applicantSummaryResult.error}")
                val error = applicantSummaryResult.error
                // On an authorization error the user is logged out and the session is checked
                // again, which normally returns to the landing state; this runs in a new
                // coroutine.
                if (error.isAuthorizationException()) {
                    // Authorization error => logout the user
                    appLogger.logDebug("Logging out the user")
                    viewModelScope.launch {
                        logoutUserUseCase.logout()
                        verifyUserSession()
                    }
                }
                // Posted for every summary failure, including authorization errors, and before the
                // logout coroutine has finished.
                errorEvent.postValue(error)
            }
        }
    }

    /**
     * Updates the UI state and checks whether the user is locked.
     */
    private suspend fun onSuccessResult(result: Result.Success<UserFound>, userName: String?) {
        appLogger.logInfo("isUserRegistered ${result.data.isRegistered}")

        appLogger.logInfo("isUserLocked ${result.data.isLocked}")

        // If the user is not registered, show the landing state and stop here
        if (!result.data.isRegistered) {
            mutableUiState.update {
                it.copy(
                    landingState = LandingState.SuccessLanding(isSuccessLandingAllowed()),
                    userName = userName.orEmpty()
                )
            }
            return
        }

        // From here the user is registered, so the login state is shown before the lock and
        // authentication checks below.
        mutableUiState.update {
            it.copy(
                landingState = LandingState.SuccessLogin,
                userName = userName.orEmpty(),
                applicationId = appConfig.packageName
            )
        }

        // If the user is registered, it checks if the user is locked and shows the passcode screen or the biometrics dialog
        val passcodeObservable = _passcodeVisible
        // A locked account goes straight to the passcode with the biometric prompt hidden, and no
        // login method is queried.
        if (result.data.isLocked) {
            appLogger.logInfo("AccountLocked, Sorry come back later")
            passcodeObservable.postValue(true)
            _biometricPromptVisible.postValue(false)
            return
        }

        // If the user is not locked, check the authentication method and decide whether to show the passcode or biometric dialog
        passcodeObservable.postValue(false)
        // The answer decides between the biometric dialog and the passcode path.
        // REQUEST_BIOMETRICS_AND_PASSCODE also marks the passcode fallback as required.
        when (login.getLoginState()) {
            AuthenticationMethod.REQUEST_BIOMETRICS -> {
                _biometricPromptVisible.postValue(true)
                showBiometricsDialog.postValue(true)
            }

            AuthenticationMethod.REQUEST_BIOMETRICS_AND_PASSCODE -> {
                _biometricPromptVisible.postValue(true)
                showBiometricsDialog.postValue(true)
                _biometricFallbackRequired.postValue(true)
            }

            AuthenticationMethod.REQUEST_PASSCODE, AuthenticationMethod.LOCKED_OUT,
            AuthenticationMethod.NO_BIOMETRICS_AND_NO_PASSCODE -> {
                _biometricPromptVisible.postValue(false)
                loginSuccessEvent.postValue(true)
            }

            // The sensitive-action methods and a null state are not login states: nothing is shown.
            else -> Unit
        }
    }

    /**
     * Update the user information and set the new state for the UI.
     */
    suspend fun getUpdatedUser(userName: String?) {
        // The user's registration and lock flags come from this call; the userName argument only
        // feeds the UI state.
        when (val result = getUserUseCase()) {
            is Result.Success -> {
                onSuccessResult(result, userName)
            }

            is Result.Failure -> {
                appLogger.logWarning("It's not possible to get the user: ${result.error}")
                val error = result.error
                // USER_NOT_FOUND is handled like an unregistered user. Any other error goes to
                // errorEvent and leaves the UI state as it was.
                if (error.key == "USER_NOT_FOUND") {
                    mutableUiState.update {
                        it.copy(
                            landingState = LandingState.SuccessLanding(isSuccessLandingAllowed()),
                            userName = userName.orEmpty(),
                            applicationId = appConfig.packageName
                        )
                    }
                } else {
                    errorEvent.postValue(error)
                }
            }
        }
    }

    /**
     * Success response after the login
     */
    private suspend fun handleLoginSuccessResult(result: Result.Success<UserToken>) {
        appLogger.logInfo("User Login successful")
        // The session is started and the token saved before the local user is updated and the
        // applicant summary is requested.
        startSessionUseCase.start()
        saveUserTokenUseCase(result.data)

        //Updated UserEmail
        val localUser = getLocalUserUseCase.repository.getLocalUser()
        // An existing local user keeps its names and only its e-mail is replaced; otherwise a new
        // user holding just the e-mail is saved.
        if (localUser == null) {
            saveLocalUserUseCase.saveUser(LocalUser(result.data.userEmail))
        } else {
            saveLocalUserUseCase.saveUser(localUser.copy(userEmail = result.data.userEmail))
        }

        _passcodeVisible.postValue(false)
        // Awaited here, but its saving and navigation run in a coroutine that it launches itself.
        getApplicationStatus()
    }

    private fun isSuccessLandingAllowed(): Boolean {
        // True only when consent has not been given yet and the CGU is signed: consent false and
        // CGU true gives true, while either consent true or CGU false gives false.
        return !consentManager.hasUserConsent() && mutableUiState.value.isCguSigned
    }

    suspend fun loginUser(passcode: String?, isBiometrics: Boolean) {
        // Loading is shown first, so every attempt leaves this state for either the success path
        // or FailureLogin.
        mutableUiState.update {
            it.copy(
                landingState = LandingState.LoadingLogin
            )
        }
        val result: Result<UserToken> = try {
            // Biometrics take priority and ignore the passcode. A null passcode without biometrics
            // fails locally and never reaches login.
            when {
                isBiometrics -> login.loginWithBiometrics()
                passcode == null -> {
                    Result.Failure(
                        error = Error(
                            exceptionType = LocalErrorType(LocalErrorReason.APP_ERROR),
                            message = "Passcode is null"
                        )
                    )
                }

                else -> login.loginWithPin(passcode)
            }
        } catch (e: Exception) {
            // Any exception from login is reported and turned into an APP_ERROR failure, with an
            // empty message when the exception has no localized message.
            appLogger.reportException(e)
            Result.Failure(
                error = Error(
                    exceptionType = LocalErrorType(LocalErrorReason.APP_ERROR),
                    message = e.localizedMessage ?: ""
                )
            )
        }
        // Only passcode attempts are tracked here; biometric attempts are tracked in the biometric
        // callback.
        if (!isBiometrics)
            trackEvent(
                LandingEventTag.LoginScreenPasscodeEntry(result is Result.Success),
                null
            )
        when (result) {
            is Result.Success -> {
                handleLoginSuccessResult(result)
            }

            is Result.Failure -> {
                appLogger.logWarning("Error login the user: ${result.error}")
                val error = result.error
                // The failure label is shown for every failure, including the local null-passcode
                // one.
                mutableUiState.update {
                    it.copy(
                        landingState = LandingState.FailureLogin(error.label)
                    )
                }

                // Only a 403 switches to the passcode and hides the biometric prompt; other
                // failures leave both flags unchanged.
                if (error.code == "403") { // HTTP 403 Forbidden
                    _passcodeVisible.postValue(true)
                    _biometricPromptVisible.postValue(false)
                }
            }
        }
    }

    fun launchPasscodeAuthentication(passcode: String?) {
        // Fire-and-forget wrapper so the screen can start a passcode login without a coroutine of
        // its own.
        viewModelScope.launch {
            loginUser(passcode = passcode, isBiometrics = false)
        }
    }

    fun openBiometricsDialog() {
        viewModelScope.launch {
            // Posts false when the prompt is hidden or not yet set, so observers receive an event
            // either way.
            showBiometricsDialog.postValue(biometricPromptVisible.value == true)
        }
    }

    fun openConsentUI(activity: FragmentActivity) {
        viewModelScope.launch {
            // The CGU request flag is raised only while the CGU is unsigned; the consent notice is
            // shown in both cases.
            if (!mutableUiState.value.isCguSigned)
                mutableUiState.update { it.copy(shouldShowSignCgu = true) }
            consentManager.showNotice(activity)
        }
    }

    /**
     * Observes the CGU signature state; on each change the UI state is updated and the user session is verified again.
     */
    fun onLandingScreenCreated() {
        // One collector serves every return to the screen, which checks the session again as a
        // new collector's first value did. The collector is not cancelled: a session check cut
        // short mid-request reports the cancelled call as an error.
        if (cguObserverJob?.isActive == true) {
            viewModelScope.launch { verifyUserSession() }
            return
        }
        cguObserverJob = viewModelScope.launch {
            // collectLatest cancels a verifyUserSession still running when a new CGU value
            // arrives, so only the latest value completes.
            isCguSignedUseCase.repository.observeUploaded().collectLatest { isUserSigned ->
                mutableUiState.update {
                    // isCguSigned is written before the session check, so isSuccessLandingAllowed
                    // reads the new value.
                    it.copy(isCguSigned = isUserSigned)
                }
                verifyUserSession()
            }
        }
    }

    /**
     * Clears the request raised in openConsentUI once the screen has moved to the CGU.
     */
    fun onNavigatedToCGU() = mutableUiState.update { it.copy(shouldShowSignCgu = false) }

    // The consent notice opens once the logo animation is over, and only on the landing state.
    fun onAnimationCompleted(activity: FragmentActivity) {
        // In any login, loading or failure state the animation ends without opening the notice.
        if (mutableUiState.value.landingState is LandingState.SuccessLanding) openConsentUI(activity)
    }

    /**
     * Both click handlers send their event with the Landing screen tag.
     */
    fun onSignupClicked() = trackEvent(LandingEventTag.CreateAccount, AcquisitionLandingScreenTag.Landing)

    fun onLoginClicked() = trackEvent(LandingEventTag.Login, AcquisitionLandingScreenTag.Landing)

    fun launchBiometricAuthentication(activity: FragmentActivity, title: String, subtitle: String, negativeButtonText: String) =
        biometricHelper.authenticate(activity, title, subtitle, negativeButtonText, launchBiometricAuthentication())

    fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) {
        analyticsTracker.trackEvent(eventTag, screenTag)
    }

    /**
     * Separate from getUpdatedUser: it identifies the user for analytics and fills
     * isUserRegistered without touching mutableUiState.
     */
    fun getUser() {
        viewModelScope.launch {
            when (val result = getUserUseCase()) {
                is Result.Success -> {
                    appLogger.logInfo("isUserRegistered ${result.data.isRegistered}")
                    analyticsTracker.identifyUser(User(result.data.userUuid))
                    _isUserRegistered.value = result.data.isRegistered
                }

                is Result.Failure -> {
                    appLogger.logWarning("It's not possible to get the user: ${result.error}")
                    errorEvent.postValue(result.error)
                }
            }
        }
    }

    /**
     * Every result, including the ones that fall to else, is tracked as an attempt whose flag is
     * true only for SUCCESS.
     */
    fun launchBiometricAuthentication(): (BiometricResult) -> Unit = { biometricResult ->
        appLogger.logInfo("Biometric results: $biometricResult")
        trackEvent(
            LandingEventTag.LoginScreenBiometricAttempt(
                biometricResult == BiometricResult.SUCCESS
            ),
            null
        )

        when (biometricResult) {
            /**
             * Trigger loginUser user when result is [BiometricResult.SUCCESS]
             */
            BiometricResult.SUCCESS -> {
                // Starts a biometric login, which passes a null passcode and relies on
                // isBiometrics.
                viewModelScope.launch {
                    loginUser(
                        passcode = null,
                        isBiometrics = true
                    )
                }
            }

            /**
             * Request the passcode fallback when result is [BiometricResult.ERROR_ANOTHER_CALL_ACTIVE]
             */
            BiometricResult.ERROR_ANOTHER_CALL_ACTIVE -> {
                // Only flags the passcode fallback; the prompt visibility and the UI state stay as
                // they are.
                _biometricFallbackRequired.postValue(true)
            }
            /**
             * Nothing is done when the biometric prompt failed.
             */
            BiometricResult.ERROR_PROMPT_FAILED -> {
                // no need to do anything here
            }

            /**
             * Sign in the user when result is [BiometricResult.ERROR_NULL_AUTHENTICATION]
             */
            BiometricResult.ERROR_NULL_AUTHENTICATION -> {
                // Goes down the same path as the passcode login states, through loginSuccessEvent.
                loginSuccessEvent.postValue(true)
            }
            /**
             * If biometric prompt shows DENIED, check whether the user is locked out and whether the user is logged in.
             */
            BiometricResult.DENIED -> {
                viewModelScope.launch {
                    // Both checks run in order: the lockout check sets the passcode visibility,
                    // and the login check below can still end the prompt afterwards.
                    if (login.isLockedOut()) {
                        _passcodeVisible.postValue(true)
                        _biometricPromptVisible.postValue(false)
                    } else {
                        // Back to biometrics screen
                        _passcodeVisible.postValue(false)
                    }
                    if (login.isLoggedIn()) {
                        _biometricPromptVisible.postValue(false)
                        // The prompt flag is hidden first; after 500 ms the biometric helper is
                        // cancelled and loginSuccessEvent is posted.
                        delay(500)
                        biometricHelper.cancel()
                        loginSuccessEvent.postValue(true)
                    }
                }
            }
            /**
             * If user is already logged out and still facing errors on biometric factors, trigger login flow
             */
            BiometricResult.ERROR_USER_LOGGED_OUT -> {
                // Hides the prompt and continues down the loginSuccessEvent path, as the passcode
                // login states do.
                _biometricPromptVisible.postValue(false)
                loginSuccessEvent.postValue(true)
            }

            else -> Unit
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Consent is reset whenever this view model is cleared.
        consentManager.resetConsent()
    }
}
