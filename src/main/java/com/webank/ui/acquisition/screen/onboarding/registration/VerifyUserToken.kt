/*
 * Verifies an emailed code, whether typed by hand or arriving through a link, and records the
 * outcome in registrationState, the coarse state, errorEvent and an analytics event. The
 * isEmailLink flag only decides whether emailCodeStatus, the status of the manual code field, is
 * updated.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.core.model.Result
import com.webank.domain.core.passcode.PassCodeStatus
import com.webank.domain.user.models.UserEmailVerified
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun RegistrationViewModel.verifyUserToken(code: String?, isEmailLink: Boolean) {
    viewModelScope.launch {
        // Once a code has been verified, later calls do nothing, whether the code comes from the
        // link or is typed.
        if (mutableRegistrationState.value.isCodeVerified == InputFieldStatus.VALID) return@launch
        // A null code returns before loading is shown.
        if (code == null) return@launch
        mutableRegistrationState.update { old ->
            old.copy(isLoading = true)
        }
        when (val result = userEmailVerificationUseCase(code)) {
            is Result.Success -> {
                val data = result.data as UserEmailVerified
                appLogger.logInfo("Email verification result: ${data.tokenValid}")
                if (!isEmailLink) {
                    mutableRegistrationState.update { old -> old.copy(emailCodeStatus = PassCodeStatus.VALID) }
                }
                mutableRegistrationState.update { old ->
                    old.copy(
                        isLoading = false,
                        isEmailVerified = InputFieldStatus.VALID,
                        isCodeVerified = InputFieldStatus.VALID
                    )
                }
                // This runs on any success response; tokenValid is passed on in the state, so a
                // false value still ends in EmailVerificationSuccess with both fields marked
                // valid.
                mutableState.update { State.EmailVerificationSuccess(data.tokenValid) }
                val tokenIsValid = data.tokenValid
                val linkExpired = false
                // This event is sent on both the link and manual paths; isExpired is always false
                // on success.
                analyticsTracker.trackEvent(
                    RegistrationEventTag.CodeEnteredManually(
                        isValid = tokenIsValid,
                        isExpired = linkExpired
                    ),
                    null
                )
            }
            is Result.Failure -> {
                val error = result.error
                appLogger.logWarning("Email verification error: ${error.label}")
                if (!isEmailLink) {
                    mutableRegistrationState.update { old -> old.copy(emailCodeStatus = PassCodeStatus.NOT_THE_SAME) }
                }
                mutableRegistrationState.update { old ->
                    old.copy(
                        isLoading = false,
                        isEmailVerified = InputFieldStatus.INVALID,
                        isCodeVerified = InputFieldStatus.INVALID
                    )
                }

                errorEvent.postValue(error)
                mutableState.update { State.Still }
                // isValid is false only for the label TOKEN_INVALID, and isExpired is true only
                // for LINK_EXPIRED; for example, LINK_EXPIRED gives isValid true and isExpired
                // true, and any other label gives true and false.
                analyticsTracker.trackEvent(
                    RegistrationEventTag.CodeEnteredManually(
                        isValid = error.label != "TOKEN_INVALID",
                        isExpired = error.label == "LINK_EXPIRED"
                    ),
                    null
                )
            }
        }
    }
}
