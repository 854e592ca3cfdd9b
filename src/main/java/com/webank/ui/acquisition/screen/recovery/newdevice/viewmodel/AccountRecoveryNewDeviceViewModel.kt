/*
 * Drives account recovery on a new device, which needs two factors: a knowledge token from the
 * passcode check and an identification token. The identification token comes from the passcode
 * response, from the non-biometric recovery status or from a finished liveness check, and
 * completeAccountRecovery sends both tokens to bind the device. Screens read read-only StateFlows
 * built with stateIn over private or internal MutableStateFlows. One-shot outcomes arrive as
 * SingleLiveEvents, or as triggered events inside ConsentState that the screen must mark consumed.
 * The tokens are plain fields shared between these steps, so a factor-producing step must run
 * before completeAccountRecovery or it posts an error. A ten-second CountDownTimer re-enables the
 * liveness verify button after a pending or failed check.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel

import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.common_ui_compose.events.consumedEvent
import com.webank.common_ui_compose.events.triggeredEvent
import com.webank.core.AppLogger
import com.webank.core.BiometricResult
import com.webank.core.model.Result
import com.webank.domain.authentication.factor.UpdateUserNewDeviceUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.acquisition.recovery.GetNonBiometricAccountRecoveryStatusUseCase
import com.webank.repo.acquisition.recovery.StartLivenessUseCase
import com.webank.repo.acquisition.recovery.ValidatePasscodeUseCase
import com.webank.repo.acquisition.recovery.VerifyLivenessCheckUseCase
import com.webank.repo.acquisition.recovery.models.NonBiometricAccountRecoveryStatus
import com.webank.repo.acquisition.recovery.models.VerifyLivenessStatus
import com.webank.ui.acquisition.screen.common.ConsentState
import com.webank.ui.acquisition.screen.recovery.BiometricsHandler
import com.webank.ui.acquisition.screen.recovery.account.model.BiometricState
import com.webank.ui.acquisition.screen.recovery.account.model.InputState
import com.webank.ui.acquisition.screen.recovery.account.model.LivenessData
import com.webank.ui.acquisition.screen.recovery.account.model.VerifyAccountState
import com.webank.ui.acquisition.screen.recovery.newdevice.model.VerifyLivenessCheckActionState
import com.webank.ui.acquisition.screen.recovery.newdevice.model.VerifyLivenessCheckUIState
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.SingleLiveEvent
import com.webank.utils.biometrics.BiometricProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements BiometricsHandler by exposing biometricState, authResult and biometricEnabled and by
 * routing the prompt outcome into completeAccountRecovery; analyticsTracker is only handed to
 * BaseViewModel.
 */
@HiltViewModel
class AccountRecoveryNewDeviceViewModel @Inject constructor(
    private val biometricProvider: BiometricProvider,
    private val validatePasscodeUseCase: ValidatePasscodeUseCase,
    private val startLivenessUseCase: StartLivenessUseCase,
    private val verifyLivenessCheckUseCase: VerifyLivenessCheckUseCase,
    private val updateUserNewDeviceUseCase: UpdateUserNewDeviceUseCase,
    private val getFeatureFlagUseCase: GetFeatureFlagUseCase,
    private val getNonBiometricAccountRecoveryStatusUseCase: GetNonBiometricAccountRecoveryStatusUseCase,
    analyticsTracker: AnalyticsTracker,
    private val appConfig: AppConfig,
    private val appLogger: AppLogger,
    internal val savedStateHandle: SavedStateHandle
) : BaseViewModel(analyticsTracker), BiometricsHandler {

    /**
     * Receives the failures the screen shows as a generic error: the missing-token check in
     * completeAccountRecovery and backend failures whose error key has no dedicated handling.
     */
    val errorEvent = SingleLiveEvent<Exception>()
    /**
     * Fired instead of errorEvent when completing recovery fails with the USED_PASSCODE error key.
     */
    val usedPasscodeEvent = SingleLiveEvent<Unit>()

    /**
     * Holds email, user UUID, input step, loading and passcode-error flags; its userUuid is the
     * identifier sent to the recovery, liveness and status calls below.
     */
    internal val verifyAccountFlow = MutableStateFlow(VerifyAccountState())
    /**
     * SharingStarted.Eagerly starts collecting at creation, so value is current even before any UI
     * subscribes.
     */
    val verifyAccountStateFlow = verifyAccountFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        VerifyAccountState()
    )

    /**
     * Mirrors the remote flag collected in init; until the first emission it stays false, so
     * onBiometricConsentDeclined treats non-biometric recovery as inactive.
     */
    private val _isNonBiometricAccountRecoveryActive = MutableStateFlow(false)

    // Flags
    val passcodeValidatedEvent = SingleLiveEvent<Boolean>()
    /**
     * Posted true when the passcode response already carried an identification token, so both
     * factors are ready for completeAccountRecovery.
     */
    val identificationTokenEvent = SingleLiveEvent<Boolean>()
    /**
     * Read once from the saved-state arguments at construction; a missing key means false.
     */
    var forgotPasscodeRecoveryFlow =
        savedStateHandle.get<Boolean>("IS_FORGOT_PASSCODE_RECOVERY_FLOW_KEY") ?: false

    // Consents
    val configValue =
        appConfig.cookiePolicyUrl
    /**
     * Set from the validated passcode response, or empty when the response has none; the backend
     * calls here take verifyAccountFlow.value.userUuid instead.
     */
    internal var userUuid = ""

    /**
     * Backs the consent screen with isLoading plus one triggered or consumed event per
     * non-biometric recovery outcome.
     */
    private val _consentStateFlow = MutableStateFlow(ConsentState())
    val consentState = _consentStateFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ConsentState()
    )

    // Liveness
    private val _livenessDataEvent = SingleLiveEvent<LivenessData>()
    /**
     * Read-only view of the liveness event; its last value also supplies the document ID to
     * verifyLivenessCheck.
     */
    val livenessDataEvents: SingleLiveEvent<LivenessData>
        get() = _livenessDataEvent

    /**
     * The verify button starts disabled, and only the timer's onFinish turns it on.
     */
    private val _livenessCheckUiStateFlow =
        MutableStateFlow(VerifyLivenessCheckUIState(verifyButtonEnabled = false))
    val livenessCheckUiState = _livenessCheckUiStateFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        VerifyLivenessCheckUIState(verifyButtonEnabled = false)
    )

    /**
     * Posted only once a liveness check leaves PENDING.
     */
    private val _livenessCheckActionEvent = SingleLiveEvent<VerifyLivenessCheckActionState>()
    val livenessCheckActionEvents: SingleLiveEvent<VerifyLivenessCheckActionState>
        get() = _livenessCheckActionEvent

    /**
     * Passed as deviceId when completing recovery.
     */
    private var updateUserUuid: String? = null

    // Auth

    private val _biometricStateFlow = MutableStateFlow(BiometricState(isLoading = false))
    /**
     * isLoading is true only while updateUserNewDeviceUseCase runs.
     */
    override val biometricState = _biometricStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = BiometricState(isLoading = false)
    )

    /**
     * authResult posts true only after the device update succeeds; failures go to errorEvent or
     * usedPasscodeEvent instead.
     */
    private val _biometricCompletedEvent = SingleLiveEvent<Boolean>()
    override val authResult: SingleLiveEvent<Boolean>
        get() = _biometricCompletedEvent

    /**
     * Set true when the user cancels the biometric prompt and false by cancelBiometrics; it is
     * exposed as biometricEnabled.
     */
    private val _biometricPromptShownFlow = MutableStateFlow(false)
    override val biometricEnabled = _biometricPromptShownFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * Knowledge factor from validatePasscode; completeAccountRecovery refuses to run while this or
     * identificationToken is null or blank.
     */
    internal var knowledgeToken: String? = ""
    /**
     * Identity factor, overwritten by whichever ran last of validatePasscode, the non-biometric
     * status check or a non-pending liveness result.
     */
    internal var identificationToken: String? = ""
    internal var passcode: String = ""

    init {
        // Keeps the non-biometric recovery flag in sync with the remote feature flag.
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
            getFeatureFlagUseCase.getFeatureFlag("IS_NON_BIOMETRIC_ACCOUNT_RECOVERY_ACTIVE").collect { isActive ->
                _isNonBiometricAccountRecoveryActive.update { isActive }
            }
        }
    }

    /**
     * Shows the biometric prompt through biometricProvider and maps its outcome. SUCCESS completes
     * recovery with rememberDevice true, and a user cancel sets biometricEnabled to true. System
     * cancel and lockout send nothing, and any other result still completes recovery, with
     * rememberDevice false.
     */
    override fun authenticate(
        activity: FragmentActivity,
        title: String,
        subtitle: String,
        negativeButtonText: String
    ) {
        biometricProvider.authenticate(
            activity,
            title,
            subtitle,
            negativeButtonText
        ) { biometricResult ->
            appLogger.logInfo("Biometric results: $biometricResult")
            when (biometricResult) {
                BiometricResult.SUCCESS -> completeAccountRecovery(biometricSuccess = true)
                BiometricResult.ERROR_CANCELLED_USER -> _biometricPromptShownFlow.update { true }
                BiometricResult.ERROR_CANCELLED,
                BiometricResult.ERROR_LOCKOUT -> Unit
                else -> completeAccountRecovery(biometricSuccess = false)
            }
        }
    }

    /**
     * Skips the prompt and completes recovery without remembering the device.
     */
    override fun startBiometricPrompt() {
        completeAccountRecovery(biometricSuccess = false)
    }

    /**
     * Only resets biometricEnabled; no recovery call is made.
     */
    override fun cancelBiometrics() {
        _biometricPromptShownFlow.update { false }
    }

    /**
     * Binds this device by sending the user UUID from verifyAccountFlow with both factor tokens.
     * Example: knowledgeToken "k" with identificationToken "" posts the null-or-empty error, and
     * no request is made.
     */
    fun completeAccountRecovery(biometricSuccess: Boolean) {
        viewModelScope.launch {
            // Local copies let isNullOrBlank smart-cast the mutable fields to non-null String for
            // the call below.
            val knowledgeToken = knowledgeToken
            val identificationToken = identificationToken
            if (knowledgeToken.isNullOrBlank() || identificationToken.isNullOrBlank()) {
                errorEvent.postValue(
                    Exception("KnowledgeFactor and IdentificationFactor cannot be null or empty")
                )
                return@launch
            }

            // Loading is cleared right after the call, before branching, so every outcome leaves
            // isLoading false.
            _biometricStateFlow.update { BiometricState(isLoading = true) }
            val userUuid = verifyAccountFlow.value.userUuid
            val response = updateUserNewDeviceUseCase.execute(
                username = userUuid,
                deviceId = updateUserUuid,
                passcode = knowledgeToken,
                deviceBinding = identificationToken,
                rememberDevice = biometricSuccess
            )
            _biometricStateFlow.update { BiometricState(isLoading = false) }
            when (response) {
                is Result.Success -> {
                    appLogger.logInfo("User Recovered successful")
                    _biometricStateFlow.update { BiometricState(isLoading = false) }
                    _biometricCompletedEvent.postValue(true)
                }

                is Result.Failure -> {
                    // USED_PASSCODE gets its own event rather than the generic error; value is set
                    // directly instead of posted, which relies on viewModelScope's main
                    // dispatcher.
                    if (response.error.key == "USED_PASSCODE") {
                        usedPasscodeEvent.value = Unit
                    } else {
                        appLogger.logWarningWithArgs("Error recovering the user", throwable = response.error)
                        errorEvent.postValue(response.error)
                    }
                }
            }
        }
    }

    /**
     * Makes no request; it only moves the input step to PASSCODE.
     */
    fun getUserByEmail() {
        viewModelScope.launch {
            verifyAccountFlow.update {
                it.copy(inputState = InputState.PASSCODE)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops a pending onFinish from updating state after the ViewModel is gone.
        livenessTimer.cancel()
    }

    // Consents flow
    fun onBiometricConsentDeclined() {
        // With the remote flag on, this asks the backend for the user's non-biometric recovery
        // status and turns it into one ConsentState event. With the flag off, it fires
        // nonBiometricAccountRecoveryDisabled at once, with no request and no loading state.
        if (_isNonBiometricAccountRecoveryActive.value) {
            appLogger.logInfo("User Declined Biometric consent with Non biometric Recovery Active")

            // Loading is set before launching, so the screen shows it immediately.
            _consentStateFlow.update { it.copy(isLoading = true) }
            viewModelScope.launch {
                when (
                    val response = getNonBiometricAccountRecoveryStatusUseCase.getRecoveryStatus(
                        identifier = verifyAccountFlow.value.userUuid
                    )
                ) {
                    is Result.Success -> {
                        appLogger.logInfo("NonBiometricAccountRecoveryStatusSuccess")
                        _consentStateFlow.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                        // Stored whatever the status is, so a later completeAccountRecovery uses
                        // this token.
                        identificationToken = response.data.identificationToken
                        when (response.data.status) {
                            // Each listed status maps to one triggered event; TOO_MANY_ATTEMPTS
                            // and CODE_EXPIRED share the invalid event.
                            NonBiometricAccountRecoveryStatus.NONE ->
                                _consentStateFlow.update {
                                    it.copy(
                                        isLoading = false,
                                        nonBiometricAccountRecoveryStatusNone = triggeredEvent
                                    )
                                }

                            NonBiometricAccountRecoveryStatus.CODE_SENT ->
                                _consentStateFlow.update {
                                    it.copy(
                                        isLoading = false,
                                        nonBiometricAccountRecoveryStatusCodeSent = triggeredEvent
                                    )
                                }

                            NonBiometricAccountRecoveryStatus.TOO_MANY_ATTEMPTS,
                            NonBiometricAccountRecoveryStatus.CODE_EXPIRED ->
                                _consentStateFlow.update {
                                    it.copy(
                                        isLoading = false,
                                        nonBiometricAccountRecoveryStatusInvalid = triggeredEvent
                                    )
                                }
                        }
                    }

                    is Result.Failure -> {
                        // The error is shown and loading is cleared; no ConsentState event fires.
                        errorEvent.postValue(response.error)
                        appLogger.logWarningWithArgs(
                            "NonBiometricAccountRecoveryStatusFailure Error getting the user's status",
                            throwable = response.error
                        )
                        _consentStateFlow.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                    }
                }
            }
        } else {
            appLogger.logInfo("User Declined Biometric consent with Non biometric Recovery Inactive")
            _consentStateFlow.update {
                it.copy(
                    nonBiometricAccountRecoveryDisabled = triggeredEvent
                )
            }
        }
    }

    /**
     * Each of these Consumed functions resets its event after the screen handles it, so the same
     * outcome is not acted on again when state is re-emitted.
     */
    fun onNonBiometricAccountRecoveryStatusNoneConsumed() =
        _consentStateFlow.update { it.copy(nonBiometricAccountRecoveryStatusNone = consumedEvent) }

    fun onNonBiometricAccountRecoveryDisabledConsumed() =
        _consentStateFlow.update { it.copy(nonBiometricAccountRecoveryDisabled = consumedEvent) }

    fun onNonBiometricAccountRecoveryStatusCodeSentConsumed() =
        _consentStateFlow.update { it.copy(nonBiometricAccountRecoveryStatusCodeSent = consumedEvent) }

    fun onNonBiometricAccountRecoveryStatusInvalidConsumed() =
        _consentStateFlow.update { it.copy(nonBiometricAccountRecoveryStatusInvalid = consumedEvent) }

    /**
     * Starts a liveness session for the user in verifyAccountFlow. On success it posts
     * LivenessData carrying the returned file and document IDs and the configured primary value,
     * with goToLivenessSDK set.
     */
    fun startLiveness() {
        viewModelScope.launch {
            _consentStateFlow.update { it.copy(isLoading = true) }
            val userUuid = verifyAccountFlow.value.userUuid

            when (val response = startLivenessUseCase.startLiveness(identifier = userUuid)) {
                is Result.Success -> {
                    // Trigger the liveness SDK flow
                    _livenessDataEvent.postValue(
                        LivenessData(
                            cisFileID = response.data.cisFileID,
                            documentID = response.data.id,
                            idcheckToken = appConfig.primaryConfigValue,
                            goToLivenessSDK = true
                        )
                    )
                    _consentStateFlow.update { it.copy(isLoading = false) }
                }
                is Result.Failure -> {
                    errorEvent.postValue(response.error)
                    _consentStateFlow.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Sends the passcode together with emailValue from verifyAccountFlow, and keeps the loading
     * flag on only while the call runs.
     */
    fun validatePasscode(passcode: String) {
        viewModelScope.launch {
            // Ui loading state
            verifyAccountFlow.update { it.copy(isLoading = true) }

            val email = verifyAccountFlow.value.emailValue

            val response = validatePasscodeUseCase.validatePasscode(passcode = passcode, userUuid = email)

            // Dismiss the loading dialog
            verifyAccountFlow.update { it.copy(isLoading = false) }

            when (response) {
                is Result.Success -> {
                    // Stored even when null; completeAccountRecovery later rejects a null or blank
                    // token.
                    knowledgeToken = response.data.knowledgeToken
                    userUuid = response.data.userUuid.orEmpty()

                    // The state's userUuid is replaced only when the response has one, while the
                    // userUuid field falls back to empty.
                    response.data.userUuid?.let { validatedUserUuid ->
                        verifyAccountFlow.update {
                            it.copy(
                                userUuid = validatedUserUuid,
                                isPasscodeError = false
                            )
                        }
                    }

                    when {
                        // With an identification token both factors are ready; otherwise
                        // passcodeValidatedEvent signals that the identity factor must still come
                        // from the status check or liveness.
                        response.data.identificationToken != null -> {
                            identificationToken = response.data.identificationToken.orEmpty()
                            identificationTokenEvent.postValue(true)
                        }

                        else -> {
                            passcodeValidatedEvent.postValue(true)
                        }
                    }
                }

                is Result.Failure -> {
                    when {
                        // A wrong passcode only flags the input; other failures go to errorEvent.
                        response.error.key == "PASSCODE_NOT_VALIDATED" -> {
                            verifyAccountFlow.update {
                                it.copy(
                                    isPasscodeError = true
                                )
                            }
                        }

                        else -> {
                            errorEvent.postValue(response.error)
                        }
                    }
                }
            }
        }
    }

    // LIVENESS VERIFICATION

    private val livenessTimer = object : CountDownTimer(1000 * 10, 1000) {
        // The timer runs 1000 * 10 = 10,000 ms with 1000 ms ticks; ticks do nothing, and only
        // onFinish changes state.
        override fun onTick(millisUntilFinished: Long) {
        }
        // After the ten seconds the verify button becomes enabled, so another verifyLivenessCheck
        // can be requested.
        override fun onFinish() {
            _livenessCheckUiStateFlow.update {
                VerifyLivenessCheckUIState(verifyButtonEnabled = true)
            }
        }
    }

    /**
     * Asks for the liveness result using the user UUID and the document ID from the last
     * LivenessData, or an empty ID if none was posted. Example: a PENDING result disables the
     * button and starts the timer, so the button returns after 10 s; an OK result posts success
     * true and cancels the timer.
     */
    fun verifyLivenessCheck() {
        viewModelScope.launch {
            val userUuid = verifyAccountFlow.value.userUuid
            val documentID = _livenessDataEvent.value?.documentID.orEmpty()

            when (val response = verifyLivenessCheckUseCase.verifyLiveness(userUuid, documentID)) {
                is Result.Success -> {
                    // The button is disabled on every successful response, and re-enabled only by
                    // a later onFinish.
                    _livenessCheckUiStateFlow.update {
                        VerifyLivenessCheckUIState(verifyButtonEnabled = false)
                    }

                    if (response.data.status != VerifyLivenessStatus.PENDING) {
                        // Only a final status replaces identificationToken; a missing token
                        // becomes empty, which completeAccountRecovery rejects.
                        identificationToken = response.data.identificationToken.orEmpty()

                        _livenessCheckActionEvent.postValue(
                            VerifyLivenessCheckActionState(success = response.data.status == VerifyLivenessStatus.OK)
                        )
                        livenessTimer.cancel()
                    } else {
                        // Still pending: poll again when the timer finishes
                        livenessTimer.start()
                    }
                }

                is Result.Failure -> {
                    // A failed request is handled like PENDING: the button is disabled now and
                    // re-enabled when the timer ends.
                    _livenessCheckUiStateFlow.update {
                        VerifyLivenessCheckUIState(verifyButtonEnabled = false)
                    }

                    livenessTimer.start()
                }
            }
        }
    }
}
