/*
 * Backs the home screen by exposing LiveData, single-shot events and flows for the UI, and by
 * coordinating step-up authentication, feature-flag reads, device checks, analytics and logout
 * through injected use cases. The AuthenticationController built in init records the callback,
 * scope and payload of each authentication request, then posts one event so the UI can ask for a
 * passcode, a biometric prompt or registration. The UI later calls authenticate, which reuses the
 * stored scope and payload and reports the outcome through the stored callback. Each public method
 * launches its work in viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
package com.webank.androidapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.CAGetUserEventTag
import com.webank.androidapp.memory.MemoryAnalyserEnabler
import com.webank.androidapp.security.DeviceChecker
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.core.AppLogger
import com.webank.core.BiometricResult
import com.webank.core.NavigationEvent
import com.webank.core.model.Error
import com.webank.core.model.LocalErrorReason
import com.webank.core.model.LocalErrorType
import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType
import com.webank.core.model.Result
import com.webank.domain.core.GetInactiveSessionEventUseCase
import com.webank.domain.remoteconfig.FetchAndActivateRemoteConfigUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.domain.user.usecase.GetLocalUserUseCase
import com.webank.repo.acquisition.authentication.LogoutUserUseCase
import com.webank.repo.card.tapandpay.external.StoreWalletCardInformationUseCase
import com.webank.ui.acquisition.utils.IDVerificationManager
import com.webank.ui.core.sca.StrongCustomerAuthenticator
import com.webank.utils.AppConfig
import com.webank.utils.SingleLiveEvent
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken
import com.webank.utils.biometrics.BiometricProvider
import com.webank.utils.deeplink.DeeplinkRouter

import android.content.Context

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * Hilt supplies every constructor argument; sessionEventUseCase is not kept as a property and is
 * read only once, to build navigationEvents.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val idVerificationManager: IDVerificationManager,
    private val featureFlagUseCase: GetFeatureFlagUseCase,
    val remoteConfigUseCase: FetchAndActivateRemoteConfigUseCase,
    private val localUserUseCase: GetLocalUserUseCase,
    val biometricProvider: BiometricProvider,
    private val customerAuthenticator: StrongCustomerAuthenticator,
    val logger: AppLogger,
    val analyticsTracker: AnalyticsTracker,
    val deeplinkRouter: DeeplinkRouter,
    val gson: Gson,
    val storeWalletCardInformationUseCase: StoreWalletCardInformationUseCase,
    private val logoutUserUseCase: LogoutUserUseCase,
    private val memoryAnalyserEnabler: MemoryAnalyserEnabler,
    private val deviceChecker: DeviceChecker,
    val appConfig: AppConfig,
    val navigator: Navigator,
    sessionEventUseCase: GetInactiveSessionEventUseCase
) : ViewModel() {
    /**
     * Assigned once in init; its handler runs for each authentication request and captures that
     * request before the UI is asked to authenticate.
     */
    val authenticationController: AuthenticationController
    /**
     * These three lateinit fields are written only by the controller's handler, so calling
     * authenticate before any request has reached that handler throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authenticatePayload: Map<String, String>
    private lateinit var authenticateScope: AuthenticationController.Scope
    private lateinit var authenticateCallback: AuthenticationController.AuthenticationCallback
    val authenticateEvent = SingleLiveEvent<String>()
    /**
     * Starts as null, becomes Loading while authenticate awaits the authenticator and Still once a
     * result returns; stateAlias is the read-only view the UI observes.
     */
    private val stateLiveData = MutableLiveData<State?>(null)
    val stateAlias: LiveData<State?> = stateLiveData
    val passcodeAuthEvent = SingleLiveEvent<Boolean>()
    val messageEvent = SingleLiveEvent<String>()
    val biometricAuthEvent = SingleLiveEvent<Boolean>()
    val registrationEvent = SingleLiveEvent<Boolean>()
    val authFailedEvent = SingleLiveEvent<Boolean>()
    val featureFlagActive = MutableLiveData<Boolean>()
    /**
     * Becomes true only when the remote flag is on and the config is production; see
     * retrieveFeatureFlag.
     */
    val googlePayCardFlag = MutableStateFlow(false)
    val deviceAllowed = MutableLiveData<Boolean>()
    val environment = appConfig.staticContentUrl
    /**
     * Evaluated once at construction and exposes the session timer repository's navigation flow as
     * it stands.
     */
    val navigationEvents: Flow<NavigationEvent> =
        sessionEventUseCase.sessionTimerRepository.observeNavigationEvents()
    init {
        // The handler receives callback, scope and payload, stores them with the callback wrapped
        // so later results go through authenticateCallback, then chooses which UI event to post.
        authenticationController = AuthenticationController.init { cb, scp, pl ->
            authenticateCallback = object : AuthenticationController.AuthenticationCallback {
                override fun onError(error: Error) {
                    cb.onError(error)
                }

                override fun onSuccess(actionToken: ActionToken) {
                    cb.onSuccess(actionToken)
                }
            }
            authenticateScope = scp
            authenticatePayload = pl
            // postValue is used because the event is raised from a coroutine; an authentication
            // method whose ordinal falls outside 0 to 4 posts nothing.
            viewModelScope.launch {
                // branches follow the ordinals of AuthenticationMethod
                when (customerAuthenticator.getAuthenticationMethod().ordinal) {
                    0 -> passcodeAuthEvent.postValue(true)
                    1, 2 -> biometricAuthEvent.postValue(true)
                    3 -> registrationEvent.postValue(true)
                    4 -> authFailedEvent.postValue(true)
                }
            }
        }
        // Memory analyser setup is started once per ViewModel instance.
        viewModelScope.launch {
            memoryAnalyserEnabler.init()
        }
    }
    sealed class State {
        data object Loading : State()
        data object Still : State()
    }
    fun authenticate(
        shouldAuthenticateByBiometric: Boolean,
        passcode: String?
    ) {
        // Loading is posted before the suspending call and Still after it, whichever branch
        // produced the result, so the UI's loading state clears on success and on failure.
        viewModelScope.launch {
            stateLiveData.postValue(State.Loading)
            val transactionToken = if (shouldAuthenticateByBiometric) {
                // toMutableMap hands the authenticator a fresh copy, leaving the stored payload
                // untouched for any later attempt.
                customerAuthenticator.authenticate(authenticateScope.name, authenticatePayload.toMutableMap())
            } else {
                if (passcode != null) {
                    customerAuthenticator.verifyTransaction(passcode, authenticateScope.name, authenticatePayload.toMutableMap())
                } else {
                    // A missing passcode on the non-biometric path becomes a local APP_ERROR, is
                    // reported, and then flows into the failure branch below like any other error,
                    // ending in authenticateCallback.onError.
                    val error = Error(
                        exceptionType = LocalErrorType(LocalErrorReason.APP_ERROR),
                        message = "Passcode is null"
                    )
                    logger.reportException(error)
                    Result.Failure(error)
                }
            }

            stateLiveData.postValue(State.Still)

            // Success passes the action token to the requester's callback, completing the request
            // captured by the controller's handler.
            when (transactionToken) {
                is Result.Success -> {
                    logger.logInfo("action authentication successful")
                    authenticateCallback.onSuccess(transactionToken.data)
                }
                is Result.Failure -> {
                    logger.logVerbose("Error authentication: ${transactionToken.error}")
                    val tokenError = transactionToken.error
                    // Authorization failures with a recognised reason are routed to UI events
                    // here; every other failure is forwarded to the callback's onError.
                    if (tokenError.exceptionType == RemoteErrorType(RemoteErrorReason.AUTHORIZATION_EXCEPTION)) {
                        val info = tokenError.exceptionType as? LocalErrorType
                        // branches follow the ordinals of LocalErrorReason
                        when (info?.reason?.ordinal) {
                            6 -> {
                                authFailedEvent.postValue(true)
                            }
                            5 -> {
                                registrationEvent.postValue(true)
                            }
                            else -> {
                                authenticateCallback.onError(tokenError)
                            }
                        }
                    } else {
                        authenticateCallback.onError(tokenError)
                    }
                }
            }
        }
    }
    /**
     * Used as a plain function by biometric prompts: ordinal 0 starts a biometric authenticate
     * with no passcode, 3 to 5 post biometricAuthEvent, 1 runs the lockout and login checks, and
     * any other ordinal is ignored.
     */
    inner class BiometricRegistrationCallback : (BiometricResult) -> Unit {
        override fun invoke(biometricResult: BiometricResult) {
            logger.logInfo("Biometric results: $biometricResult")
            // branches follow the ordinals of BiometricResult
            when (biometricResult.ordinal) {
                0 -> authenticate(true, null)
                5, 3, 4 -> biometricAuthEvent.postValue(true)
                1 -> viewModelScope.launch {
                    // isLockedOut is compared with true, so a null answer counts as not locked
                    // out.
                    if (customerAuthenticator.isLockedOut() == true) registrationEvent.postValue(
                        true
                    )
                    if (customerAuthenticator.isLoggedIn()) {
                        // The two checks are independent: a user who is both locked out and logged
                        // in gets the registration event and, after a 500 ms pause, the provider
                        // cancel.
                        delay(500L)
                        biometricProvider.cancel()
                    }
                }
            }
        }
    }
    fun retrieveFeatureFlag() {
        viewModelScope.launch {
            // Each flag is collected in its own child coroutine so a long-lived flow for one never
            // blocks the other; both stop when viewModelScope is cancelled.
            launch {
                featureFlagUseCase.getFeatureFlag("IS_SCREENSHOTS_ACTIVE")
                    .collect { featureFlag ->
                        featureFlagActive.postValue(featureFlag)
                    }
            }
            launch {
                featureFlagUseCase.getFeatureFlag("IS_GOOGLE_PAY_CARD_FLAG_ACTIVE")
                    .collect { featureFlag ->
                        googlePayCardFlag.update { appConfig.isProduction() && featureFlag }
                    }
            }
        }
    }
    fun verifyUserSession() {
        viewModelScope.launch {
            // The analytics tag records only whether a local user with an email exists; a null
            // user and a null email both give false.
            val userEmail = localUserUseCase()?.userEmail
            analyticsTracker.trackEvent(
                CAGetUserEventTag(userEmail != null),
                null
            )
        }
    }
    fun checkIfDeviceIsAllowedToRun(context: Context) {
        viewModelScope.launch {
            // value is set directly rather than posted; viewModelScope dispatches on the main
            // thread, which setValue requires.
            deviceAllowed.value = deviceChecker.isDeviceAllowedToRun(context, appConfig)
        }
    }
    fun onNavigateToLandingPage() {
        viewModelScope.launch {
            // Logout runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
            // it finishes.
            logoutUserUseCase.logout()
        }
    }
}
