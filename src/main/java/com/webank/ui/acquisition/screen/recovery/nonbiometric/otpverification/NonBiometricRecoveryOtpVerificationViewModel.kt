/*
 * Drives the OTP entry step of non-biometric account recovery by keeping screen state in a private
 * MutableStateFlow and exposing it read-only. Each edited code is written to the state, and once
 * it reaches six characters a coroutine on the io dispatcher raises loading, sends the code with
 * both identifiers to the use case, and maps the answer back into the state. A refused status
 * becomes an error status, an accepted one fires a one-shot success event carrying the returned
 * token, and a failed call fires a one-shot error event. The screen must call the matching
 * consumed method after handling each event.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

import com.webank.analytics.core.AnalyticsTracker
import com.webank.common_ui_compose.events.StateEventWithContent
import com.webank.common_ui_compose.events.createConsumed
import com.webank.core.AppLogger
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.repo.acquisition.recovery.ValidateNonBiometricAccountRecoveryOtpUseCase
import com.webank.repo.acquisition.recovery.models.NonBiometricAccountValidateOtp
import com.webank.repo.acquisition.recovery.models.NonBiometricAccountValidateOtpStatus
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.model.OtpErrorStatus
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.model.OtpVerificationUIState
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The View Model for NonBiometricRecoveryOtpVerificationScreen
 */
@HiltViewModel
internal class NonBiometricRecoveryOtpVerificationViewModel @Inject internal constructor(internal val activityTracker: AnalyticsTracker, private val appLogger: AppLogger, dispatcherProvider: DefaultDispatcherProvider, private val validateOtpUseCase: ValidateNonBiometricAccountRecoveryOtpUseCase) : ViewModel() {
    /**
     * The injected DefaultDispatcherProvider is kept through the DispatcherProvider interface, and
     * only its io dispatcher is used.
     */
    private val dispatcherProvider: DispatcherProvider = dispatcherProvider
    /**
     * Starts from the state's defaults: empty code, not loading, no error status, and both events
     * consumed.
     */
    private val uiStateFlow: MutableStateFlow<OtpVerificationUIState> = MutableStateFlow(value = OtpVerificationUIState())
    internal val uiState: StateFlow<OtpVerificationUIState> = uiStateFlow.asStateFlow()

    /**
     * Must be set before validation runs. A null identifier is sent as an empty string
     * rather than failing.
     */
    internal var secondIdentifier: String? = null

    /**
     * Sent as knowledgeToken, and like secondIdentifier it becomes an empty string when null.
     */
    internal var firstIdentifier: String? = null

    /**
     * Runs on the caller's coroutine and reports only through uiStateFlow, so onOtpCodeUpdated can
     * lower loading once it returns.
     */
    private suspend fun validateOtpCode(otpCode: String) {
        // The user id is passed as the knowledge token.
        val result: Result<NonBiometricAccountValidateOtp> = validateOtpUseCase.validateNonBiometricAccountOtp(identificationToken = this.secondIdentifier.orEmpty(), knowledgeToken = this.firstIdentifier.orEmpty(), otp = otpCode)
        when (result) {
            is Result.Success -> {

            appLogger.logInfo(message = "OTP Code validation Success")

            val data: NonBiometricAccountValidateOtp = result.data

            // Only these three statuses count as refusals, and any other status falls through to
            // null and is treated as acceptance.
            val otpErrorStatus: OtpErrorStatus? = when (data.status) {
                NonBiometricAccountValidateOtpStatus.CODE_EXPIRED -> OtpErrorStatus.CODE_EXPIRED
                NonBiometricAccountValidateOtpStatus.TOO_MANY_ATTEMPTS -> OtpErrorStatus.TOO_MANY_ATTEMPTS
                NonBiometricAccountValidateOtpStatus.WRONG_CODE -> OtpErrorStatus.WRONG_CODE
                else -> null
            }

            // A refusal sets only the error status, so the entered code stays in state until
            // onOtpInputClicked clears it.
            uiStateFlow.update { currentUiState: OtpVerificationUIState ->
                if (otpErrorStatus != null) {
                    currentUiState.copy(otpErrorStatus = otpErrorStatus)
                } else {
                    // A null token is passed on as an empty string, so the success event still
                    // fires.
                    val recoveryToken: String = data.identificationToken.orEmpty()
                    currentUiState.copy(otpErrorStatus = null, onOtpValidationSuccess = StateEventWithContent.StateEventWithContentTriggered(recoveryToken))
                }
            }
        }
        is Result.Failure -> {

            val validateOptFailureException: Error = result.error

            appLogger.logWarningWithArgs(message = "Otp Code validation Failure", throwable = validateOptFailureException)

            // A failed call leaves otpErrorStatus untouched and only triggers the error event,
            // which stays triggered until onOtpValidationFailedTriggered consumes it.
            uiStateFlow.update { currentUiState: OtpVerificationUIState ->
                currentUiState.copy(onOtpValidationError = StateEventWithContent.StateEventWithContentTriggered(validateOptFailureException))
            }
        }
    }
}

    /** A complete code (six digits) is sent for validation. */
    internal fun onOtpCodeUpdated(otpCode: String) {
        // Length counts characters, so "12345" is incomplete and sends nothing, while "123456" is
        // complete and triggers validation.
        val isComplete = otpCode.length == OTP_LENGTH
        // resetOtpCode is cleared on every edit, so a reset requested by onOtpInputClicked takes
        // effect only once.
        uiStateFlow.update { it.copy(otpCode = otpCode, isOtpCodeComplete = isComplete, resetOtpCode = false) }
        if (isComplete) {
            viewModelScope.launch(dispatcherProvider.io) {
                // Loading is raised before the call and lowered after it, bracketing the whole
                // request.
                uiStateFlow.update { it.copy(isLoading = true) }
                validateOtpCode(otpCode)
                uiStateFlow.update { it.copy(isLoading = false) }
            }
        }
    }

    /** Touching the input after a refused code clears it for a new try, unless attempts are exhausted. */
    internal fun onOtpInputClicked() {
        // After WRONG_CODE or CODE_EXPIRED, a tap empties the code and sets resetOtpCode, but with
        // no error or TOO_MANY_ATTEMPTS the state is returned unchanged.
        uiStateFlow.update {
            if (it.otpErrorStatus == null || it.otpErrorStatus == OtpErrorStatus.TOO_MANY_ATTEMPTS) it
            else it.copy(otpErrorStatus = null, otpCode = "", isOtpCodeComplete = false, resetOtpCode = true)
        }
    }

    /**
     * The screen calls this after acting on the success event, marking it consumed so it is not
     * handled twice.
     */
    internal fun onOtpValidationSuccessTriggered() {
        uiStateFlow.update { it.copy(onOtpValidationSuccess = createConsumed()) }
    }

    /**
     * Marks the error event consumed in the same way after the screen has handled it.
     */
    internal fun onOtpValidationFailedTriggered() {
        uiStateFlow.update { it.copy(onOtpValidationError = createConsumed()) }
    }

    private companion object {
        /**
         * The length onOtpCodeUpdated requires before it sends a code.
         */
        const val OTP_LENGTH = 6
    }
}
