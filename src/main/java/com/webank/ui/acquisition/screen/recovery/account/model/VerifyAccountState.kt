/*
 * Immutable state for verifying an account, starting on the EMAIL input with empty values, DEFAULT
 * syntax status and no errors.
 */
package com.webank.ui.acquisition.screen.recovery.account.model

import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus

data class VerifyAccountState(
    val isLoading: Boolean = false,
    val inputState: InputState = InputState.EMAIL,
    val emailValue: String = "",
    val userUuid: String = "",
    val isEmailSyntaxValid: InputFieldStatus = InputFieldStatus.DEFAULT,
    val isEmailError: Boolean = false,
    val isPasscodeError: Boolean = false
)
