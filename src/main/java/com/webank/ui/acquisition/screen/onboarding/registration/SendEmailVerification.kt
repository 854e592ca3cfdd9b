/*
 * Creates the user for the entered email and reports the outcome through registrationState,
 * emailSentEvent, errorEvent and the coarse state. The email stored here is the one
 * resendEmailVerification later reuses.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.lifecycle.viewModelScope
import com.webank.core.model.Result
import com.webank.domain.core.offer.toOffer
import com.webank.domain.user.models.UserCreated
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun RegistrationViewModel.sendEmailVerification(emailValue: String) {
    viewModelScope.launch {
        // The email is saved before the call, so a later resend can use it even if this request
        // fails.
        mutableRegistrationState.update { old -> old.copy(isLoading = true, emailValue = emailValue) }

        // Without a saved offer, the offer type passed to createUserUseCase is null.
        val selectedOffer = getSavedSelectedOfferUseCase.choiceOfOfferRepository.getSelectedOffer()?.toOffer()

        when (val result = createUserUseCase(emailValue, selectedOffer?.type?.name)) {
            is Result.Success -> {
                appLogger.logInfo("User created success ${result.data}")
                val data = result.data as UserCreated
                val userUuid = data.userUuid

                mutableRegistrationState.update { old ->
                    old.copy(isLoading = false, isEmailValid = InputFieldStatus.VALID)
                }
                // The email-sent event fires only on success, after the field is marked valid.
                emailSentEvent.postValue(true)
                mutableState.update { State.UserCreationSuccess(userUuid) }
            }
            is Result.Failure -> {
                appLogger.logWarning("Error creating the userL ${result.error}")
                // Failure marks the email invalid, posts the error and returns state to Still so
                // the user can try again.
                mutableRegistrationState.update { old ->
                    old.copy(isLoading = false, isEmailValid = InputFieldStatus.INVALID)
                }

                errorEvent.postValue(result.error)
                mutableState.update { State.Still }
            }
        }
    }
}
