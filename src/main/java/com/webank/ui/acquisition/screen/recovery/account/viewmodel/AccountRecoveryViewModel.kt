/*
 * Runs the account-recovery passcode update, optionally enabling biometrics, and exposes its
 * progress and outcome to the UI. authenticate hands the prompt to the BiometricProvider. A
 * successful prompt runs completeAccountRecovery with biometrics enabled, and any result not named
 * in its when branch runs it without biometrics. A not-set result only raises biometricEnabled.
 * knowledgeFactor and recoveryPasscode must be assigned before either path starts. The update
 * turns biometricState loading on around the use-case call and reports through authResult,
 * usedPasscodeEvent or errorEvent.
 */
package com.webank.ui.acquisition.screen.recovery.account.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.AppLogger
import com.webank.core.BiometricResult
import com.webank.core.model.Result
import com.webank.domain.authentication.factor.UpdateUserPasscodeUseCase
import com.webank.ui.acquisition.screen.recovery.BiometricsHandler
import com.webank.ui.acquisition.screen.recovery.account.model.BiometricState
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.SingleLiveEvent
import com.webank.utils.biometrics.BiometricProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AccountRecoveryViewModel @Inject constructor(
    private val biometricProvider: BiometricProvider,
    private val appLogger: AppLogger,
    analyticsTracker: AnalyticsTracker,
    private val updateUserPasscodeUseCase: UpdateUserPasscodeUseCase,
) : BaseViewModel(analyticsTracker), BiometricsHandler {
    /**
     * Must be non-blank when recovery runs; null or blank stops completeAccountRecovery with an
     * error event and no use-case call.
     */
    var knowledgeFactor: String? = null
    /**
     * Passed unchanged to the use case; the empty default is not checked here.
     */
    var recoveryPasscode: String = ""

    /**
     * Backing loading state, set true only while the passcode update is in flight.
     */
    private val _biometricStateFlow = MutableStateFlow(BiometricState(false))

    val errorEvent = SingleLiveEvent<Exception>()

    val usedPasscodeEvent = SingleLiveEvent<Unit>()

    /**
     * Backing event for authResult; only true is ever posted, after a successful update.
     */
    private val _biometricResultEvent = SingleLiveEvent<Boolean>()

    /**
     * Raised when biometrics are not set up on the device, and reset by cancelBiometrics.
     */
    private val _biometricEnabledFlow = MutableStateFlow(false)
    /**
     * Lazily starts sharing on the first subscriber and keeps sharing until viewModelScope is
     * cancelled.
     */
    override val biometricState: StateFlow<BiometricState> =
        _biometricStateFlow.stateIn(viewModelScope, SharingStarted.Lazily, BiometricState(false))

    override val authResult: SingleLiveEvent<Boolean>
        get() = _biometricResultEvent

    override val biometricEnabled: StateFlow<Boolean> =
        _biometricEnabledFlow.stateIn(viewModelScope, SharingStarted.Lazily, false)

    override fun authenticate(activity: FragmentActivity, title: String, subtitle: String, negativeButtonText: String) {
        biometricProvider.authenticate(activity, title, subtitle, negativeButtonText) { result ->
            appLogger.logInfo("Biometric results: $result")
            when (result) {
                BiometricResult.SUCCESS -> completeAccountRecovery(true)
                // These results do nothing: there is no update and no state change, so the prompt
                // can be shown again.
                BiometricResult.HARDWARE_UNAVAILABLE,
                BiometricResult.AUTHENTICATION_ERROR,
                -> {}
                // Runs no update; only signals that biometrics must be set up first.
                BiometricResult.AUTHENTICATION_NOT_SET -> {
                    _biometricEnabledFlow.value = true
                }
                else -> {
                    completeAccountRecovery(false)
                }
            }
        }
    }

    /**
     * Shows no prompt; it runs the update straight away without biometrics.
     */
    override fun startBiometricPrompt() {
        completeAccountRecovery(false)
    }

    override fun cancelBiometrics() {
        _biometricEnabledFlow.value = false
    }

    private fun completeAccountRecovery(useBiometrics: Boolean) {
        viewModelScope.launch {
            // Validation runs before loading is shown, so a missing factor never flashes the
            // loader.
            if (knowledgeFactor.isNullOrBlank()) {
                val exception = Exception("KnowledgeFactor cannot be null or empty")
                errorEvent.postValue(exception)
                appLogger.reportException(Exception("KnowledgeFactor cannot be null or empty"))
                return@launch
            }
            _biometricStateFlow.value = BiometricState(true)

            // A non-null local copy of the property checked above; the empty fallback exists only
            // to satisfy the type.
            val knowledgeFactor: String =
                this@AccountRecoveryViewModel.knowledgeFactor ?: ""
            // Without a stored user id the repository answers with userIdMissingError. The update
            // token from the security questions is the knowledge factor.
            val result = updateUserPasscodeUseCase.execute(
                knowledgeFactor,
                recoveryPasscode,
                null,
                useBiometrics,
            )
            // Clears loading for both outcomes before any event is dispatched.
            _biometricStateFlow.value = BiometricState(false)
            when (result) {
                is Result.Success -> {
                    appLogger.logInfo("User Recovered successful")
                    _biometricStateFlow.value = BiometricState(false)
                    _biometricResultEvent.postValue(true)
                }
                is Result.Failure -> {
                    // A USED_PASSCODE failure goes to its own event and is not logged. Setting
                    // value directly works because viewModelScope runs on the main dispatcher.
                    if (result.error.key == "USED_PASSCODE") {
                        usedPasscodeEvent.value = Unit
                    } else {
                        // Every other failure is logged as a warning and posted as the screen
                        // error.
                        val error = result.error
                        appLogger.logWarning("Error recovering the user",
                            error,)
                        errorEvent.postValue(error)
                    }
                }
            }
        }
    }
}
