/*
 * Holds the edit-email screen's loading flag, the typed address and two input statuses, which
 * start blank or DEFAULT.
 */
package com.webank.ui.acquisition.screen.profile.information.email

import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus

data class EditEmailState(
    val isLoading: Boolean = false,
    val emailValue: String = "",
    val isEmailSyntaxValid: InputFieldStatus = InputFieldStatus.DEFAULT,
    val isEmailValid: InputFieldStatus = InputFieldStatus.DEFAULT
)
