/*
 * Checks a passcode as it is typed against the new passcode held in saved state under
 * "new_passcode". Each input is sorted as an exact match, a matching prefix or a mismatch.
 * confirmPassCode writes the result into a mutable flow, which is also exposed as a lazily started
 * StateFlow. An exact match is also posted once as a message event.
 */
package com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel

import androidx.lifecycle.SavedStateHandle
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
class ConfirmNewPasscodeRecoveryViewModel @Inject constructor(
    val passcodesValidatorUseCase: PasscodesValidatorUseCase,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(analyticsTracker) {

    /**
     * Read from the saved state on first access only; null when the key is absent.
     */
    val firstPasscode by lazy { savedStateHandle["new_passcode"] as String? }

    val passcodeState: MutableStateFlow<PasscodeState> = MutableStateFlow(PasscodeState())

    /**
     * Starts collecting at the first subscriber and stays active for the life of viewModelScope.
     */
    val passcodeStateFlow: StateFlow<PasscodeState> = passcodeState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = PasscodeState()
    )
    val messageEvent = SingleLiveEvent<String>()

    /** Compares the input with the new passcode; an exact match is handed on. */
    fun confirmPassCode(passCode: String) {
        val first = firstPasscode.orEmpty()
        // Equality must be tested first, because an exact match also passes startsWith. With
        // "1234" stored, "12" gives VALID_IN_PROGRESS, "1234" gives VALID and "13" gives
        // NOT_THE_SAME.
        val status = when {
            first == passCode -> PassCodeStatus.VALID
            first.startsWith(passCode) -> PassCodeStatus.VALID_IN_PROGRESS
            else -> PassCodeStatus.NOT_THE_SAME
        }
        passcodeState.value = PasscodeState.create(status, passCode)
        // postValue also allows calls from off the main thread.
        if (status == PassCodeStatus.VALID) messageEvent.postValue(passCode)
    }
}
