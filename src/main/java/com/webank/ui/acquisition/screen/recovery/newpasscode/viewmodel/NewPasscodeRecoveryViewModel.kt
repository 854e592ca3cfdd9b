/*
 * Runs passcode entry for account recovery: each typed value goes through the validator use case,
 * the resulting status and value are published as screen state, and a valid passcode is also
 * emitted as a message event. State is written to one mutable flow and read through a lazily
 * shared copy of it.
 */
package com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.domain.core.passcode.PassCodeStatus
import com.webank.domain.core.passcode.PasscodesValidatorUseCase
import com.webank.ui.acquisition.screen.recovery.account.model.PasscodeState
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class NewPasscodeRecoveryViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    val passcodesValidatorUseCase: PasscodesValidatorUseCase,
) : BaseViewModel(analyticsTracker) {

    /**
     * Writable source of screen state; validatePassCode replaces its whole value on each call.
     */
    val passcodeStateFlow = MutableStateFlow(PasscodeState())
    /**
     * Starts mirroring the source only when first collected and shows an empty PasscodeState until
     * then.
     */
    val passcodeState: StateFlow<PasscodeState> = passcodeStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = PasscodeState(),
    )

    val messageEvent = SingleLiveEvent<String>()

    /** Checks the new passcode as it is typed; a valid one is handed on to the confirmation. */
    fun validatePassCode(passCode: String) {
        val status = passcodesValidatorUseCase.validate(passCode)
        passcodeStateFlow.value = PasscodeState.create(status, passCode)
        if (status == PassCodeStatus.VALID) messageEvent.postValue(passCode)
    }
}
