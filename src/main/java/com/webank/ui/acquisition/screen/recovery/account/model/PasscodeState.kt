/*
 * Pairs a passcode with its status, starting as VALID_IN_PROGRESS with an empty passcode.
 */
package com.webank.ui.acquisition.screen.recovery.account.model

import com.webank.domain.core.passcode.PassCodeStatus

data class PasscodeState(
    val passcodeStatus: PassCodeStatus = PassCodeStatus.VALID_IN_PROGRESS,
    val passcode: String = "",
) {
    companion object {
        /**
         * Positional factory that gives the same result as calling the constructor with both
         * arguments.
         */
        fun create(
            status: PassCodeStatus,
            passcode: String,
        ): PasscodeState = PasscodeState(status, passcode)
    }
}
