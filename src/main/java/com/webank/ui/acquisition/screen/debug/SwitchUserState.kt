/*
 * Immutable snapshot of the switch-user form's inputs, their validation results and its loading or
 * error status; the defaults describe an empty form that is not yet valid.
 */
package com.webank.ui.acquisition.screen.debug

import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.domain.core.passcode.PassCodeStatus

data class SwitchUserState(
    val isLoading: Boolean = false,
    val email: String = "",
    val isEmailFormatValid: InputFieldStatus = InputFieldStatus.DEFAULT,
    val passcode: String = "",
    val passcodeStatus: PassCodeStatus = PassCodeStatus.VALID_IN_PROGRESS,
    val isFormValid: Boolean = false,
    val error: Exception? = null
)
