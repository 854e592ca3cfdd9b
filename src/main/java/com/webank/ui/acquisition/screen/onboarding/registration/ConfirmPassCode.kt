/*
 * Checks the confirmation passcode against the first passcode on each input change, updates the
 * confirmation state, signals completion on a full match and tracks analytics.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.domain.core.passcode.PassCodeStatus
import com.webank.ui.acquisition.screen.recovery.account.model.PasscodeState
import kotlinx.coroutines.flow.update

fun RegistrationViewModel.confirmPassCode(passCode: String) {
    // Example with a first passcode of "1234": "1234" gives VALID, "12" gives VALID_IN_PROGRESS,
    // and "13" gives NOT_THE_SAME. An empty input matches an empty prefix, so it counts as in
    // progress.
    mutableConfirmPasscodeState.update {
        if (mutablePasscodeState.value.passcode == passCode) {
            PasscodeState.create(PassCodeStatus.VALID, passCode)
        } else if (mutablePasscodeState.value.passcode.substring(
                startIndex = 0,
                endIndex = passCode.length
            ) == passCode
        ) {
            // Input so far matches the beginning of the first passcode
            PasscodeState.create(PassCodeStatus.VALID_IN_PROGRESS, passCode)
        } else {
            PasscodeState.create(PassCodeStatus.NOT_THE_SAME, passCode)
        }
    }

    // The event is posted only on an exact match. ConfirmPassCodeScreen treats it as the signal
    // that the passcode is confirmed.
    if (mutablePasscodeState.value.passcode == passCode) {
        navigateBackEvent.postValue(true)
    }

    // Only the final outcomes are tracked. VALID_IN_PROGRESS keystrokes send no analytics event.
    if (mutableConfirmPasscodeState.value.passcodeStatus == PassCodeStatus.VALID) {
        analyticsTracker.trackEvent(RegistrationEventTag.PasscodeConfirmationValue(isPasscodeMatches = true))
    }
    if (mutableConfirmPasscodeState.value.passcodeStatus == PassCodeStatus.NOT_THE_SAME) {
        analyticsTracker.trackEvent(RegistrationEventTag.PasscodeConfirmationValue(isPasscodeMatches = false))
    }
}
