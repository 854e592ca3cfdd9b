/*
 * Holds one immutable snapshot of the email registration step: the typed email, the status of each
 * email and code check, and the resend-timer and request-limit flags.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.models

import com.webank.domain.core.passcode.PassCodeStatus

/**
 * Defaults describe a fresh form, with every check DEFAULT and resend turned off.
 */
data class RegistrationState(
    val isLoading: Boolean = false,
    val emailValue: String = "",
    val isEmailSyntaxValid: InputFieldStatus = InputFieldStatus.DEFAULT,
    val isEmailValid: InputFieldStatus = InputFieldStatus.DEFAULT,
    val isEmailVerified: InputFieldStatus = InputFieldStatus.DEFAULT,
    val resendEmailTimerSeconds: Int = 60,
    val isEmailMaxRequest: Boolean = false,
    val canResendEmail: Boolean = false,
    val isCodeVerified: InputFieldStatus = InputFieldStatus.DEFAULT,
    val emailCodeStatus: PassCodeStatus = PassCodeStatus.VALID_IN_PROGRESS
)
