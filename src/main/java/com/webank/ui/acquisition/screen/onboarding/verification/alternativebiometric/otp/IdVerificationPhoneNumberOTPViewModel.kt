/*
 * Drives an OTP screen: it fetches the user's phone number, requests an OTP session, validates the
 * entered code and exposes each outcome through one PhoneNumberOTPState. The UI sends
 * PhoneNumberOTPEvent values to onEvent, which either updates mutableState directly or launches
 * use-case calls on the default dispatcher. A successful OTP request starts OptCountDownTimer,
 * which calls back through TimerInterface when it finishes to reset the sign button. One-shot
 * effects (signDocumentsEventEffect, onError) stay triggered in state until clearEvents consumes
 * them.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.common_ui_compose.events.StateEventWithContent
import com.webank.common_ui_compose.events.consumedEvent
import com.webank.common_ui_compose.events.createConsumed
import com.webank.common_ui_compose.events.triggeredEvent
import com.webank.core.AppLogger
import com.webank.core.model.Result
import com.webank.domain.core.user.RetrieveUserPhoneNumberUseCase
import com.webank.repo.acquisition.applicant.usecase.RequestOTPUseCase
import com.webank.repo.acquisition.applicant.usecase.ValidateOTPCodeUseCase
import com.webank.repo.acquisition.utils.PhoneUtils
import com.webank.repo.acquisition.utils.PhoneUtilsImpl
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class IdVerificationPhoneNumberOTPViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val appLogger: AppLogger,
    dispatcherProvider: DefaultDispatcherProvider,
    private val requestOTPUseCase: RequestOTPUseCase,
    private val validateOTPCodeUseCase: ValidateOTPCodeUseCase,
    private val countDownTimer: OptCountDownTimer,
    private val retrieveUserPhoneNumberUseCase: RetrieveUserPhoneNumberUseCase,
    phoneUtils: PhoneUtilsImpl,
) : BaseViewModel(analyticsTracker), TimerInterface {

    /**
     * The constructor takes the concrete dispatcher and phone classes, and these fields keep them
     * only through their interfaces.
     */
    private val dispatcherProvider: DispatcherProvider = dispatcherProvider
    private val phoneUtils: PhoneUtils = phoneUtils

    /**
     * This is the single source of screen state. Every handler changes it through update, which
     * applies each copy atomically, so coroutines on the default dispatcher and the main thread
     * can both write to it.
     */
    private val mutableState: MutableStateFlow<PhoneNumberOTPState> =
        MutableStateFlow(PhoneNumberOTPState())
    /**
     * This is the read-only view for the UI. SharingStarted.Lazily starts following mutableState
     * at the first collector and never stops; until then the value is a fresh PhoneNumberOTPState.
     */
    val state: StateFlow<PhoneNumberOTPState> = mutableState.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        PhoneNumberOTPState()
    )

    /**
     * The timer's onFinish calls this after the 60-second countdown. It swaps the button to a
     * SignElectronically state built from resendTrialNumber.
     */
    override fun refreshSignButton() =
        mutableState.update { it.copy(buttonState = ButtonState.SignElectronically(resendTrialNumber != 50)) }

    init {
        // This registers the view model as the timer's callback. It must run before
        // countDownTimer.start(), because onFinish reads the lateinit timerInterface and would
        // throw if it were never set.
        countDownTimer.timerInterface = this
    }

    private val resendTrialNumber: Int = -1

    /**
     * The UI calls this after handling an effect, so the same navigation or error is not handled
     * again on the next state emission.
     */
    fun clearEvents() {
        mutableState.update {
            it.copy(
                signDocumentsEventEffect = consumedEvent,
                onError = createConsumed()
            )
        }
    }

    /**
     * Shows loading synchronously, then calls the use case off the main thread. Loading is cleared
     * on both success and failure.
     */
    private fun requestOTP() {
        trackEvent(VerificationEventTag.NonBiometricOtpEntrySendSms)
        appLogger.logInfo(message = "Requesting OTP")
        mutableState.update { it.copy(loadingState = LoadingState.Loading) }

        viewModelScope.launch(dispatcherProvider.default) {
            when (val result = requestOTPUseCase.requestOtpSession()) {
                is Result.Success -> {
                    appLogger.logInfo(message = "OTP requested Successfully")
                    mutableState.update {
                        it.copy(
                            loadingState = LoadingState.Still,
                            buttonState = ButtonState.SignElectronically(false),
                            isOtpCodeFieldEnabled = true
                        )
                    }
                    // The timer starts only after a successful request, so a failed request leaves
                    // the field and button as they were.
                    countDownTimer.start()
                }

                is Result.Failure -> {
                    mutableState.update {
                        it.copy(
                            loadingState = LoadingState.Still,
                            onError =
                            StateEventWithContent.StateEventWithContentTriggered(result.error)
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so that onFinish cannot call refreshSignButton on a cleared view
        // model.
        countDownTimer.cancel()
    }

    fun onEvent(phoneNumberOTPEvent: PhoneNumberOTPEvent) {
        when (phoneNumberOTPEvent) {
            is PhoneNumberOTPEvent.RequestOTP -> requestOTP()
            is PhoneNumberOTPEvent.EditPhoneNumberEvent -> {
                trackEvent(VerificationEventTag.NonBiometricOtpEntryEditPhone)
                // When no number is loaded yet, nothing changes apart from the analytics event.
                if (mutableState.value.phoneNumber != null) {
                    mutableState.update {
                        it.copy(
                            phoneNumber = "",
                            buttonState = ButtonState.SendSMS
                        )
                    }
                }
            }

            is PhoneNumberOTPEvent.EditOTPEvent -> {
                // A code is VALID only if it has exactly 6 characters and is not all whitespace.
                // For example, "12345" and six spaces are both INVALID, while "123456" is VALID.
                val status =
                    if (phoneNumberOTPEvent.otpCode.isNotBlank() && phoneNumberOTPEvent.otpCode.length == 6) {
                        InputFieldStatus.VALID
                    } else {
                        InputFieldStatus.INVALID
                    }
                trackEvent(VerificationEventTag.NonBiometricOtpEntryOtpEntered(status.name))
                mutableState.update {
                    it.copy(
                        buttonState = ButtonState.SignElectronically(
                            status,
                            false,
                        ),
                        otpCode = phoneNumberOTPEvent.otpCode
                    )
                }
            }

            is PhoneNumberOTPEvent.ResendOTPEvent -> {
                // requestOTP only sets Loading before it launches, so this update lands first. The
                // field is enabled and the button reset at once, before the request result
                // arrives.
                requestOTP()
                mutableState.update {
                    it.copy(
                        buttonState = ButtonState.SignElectronically(false),
                        isOtpCodeFieldEnabled = true
                    )
                }
                appLogger.logInfo(message = "resending OTP, resend trial number: $resendTrialNumber")
            }

            is PhoneNumberOTPEvent.SignDocumentsEvent -> {
                mutableState.update {
                    it.copy(loadingState = LoadingState.Loading)
                }
                viewModelScope.launch(dispatcherProvider.default) {
                    // This validates the code carried by the event, not the otpCode stored in
                    // state.
                    when (val result =
                        validateOTPCodeUseCase.execute(phoneNumberOTPEvent.otpCode)) {
                        is Result.Success -> {
                            appLogger.logInfo(message = "OTP Validated Successfully")
                            // Success fires the one-shot effect the UI reacts to, and it stays
                            // triggered until clearEvents.
                            mutableState.update {
                                it.copy(
                                    loadingState = LoadingState.Still,
                                    signDocumentsEventEffect = triggeredEvent
                                )
                            }
                        }

                        is Result.Failure -> {
                            mutableState.update {
                                it.copy(
                                    loadingState = LoadingState.Still,
                                    onError =
                                    StateEventWithContent.StateEventWithContentTriggered(result.error)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher. A null result leaves phoneNumber unchanged;
     * otherwise the number and country code are formatted to E.164.
     */
    fun retrieveUserPhoneNumber() {
        viewModelScope.launch {
            val result = retrieveUserPhoneNumberUseCase.repository.getPhoneNumber()
            if (result != null) {
                mutableState.update {
                    it.copy(
                        phoneNumber = phoneUtils.formatToE164(
                            result.number,
                            result.countryCode
                        )
                    )
                }
            }
        }
    }
}
