/*
 * Resends the verification email by repeating user creation for the email saved in
 * registrationState, after starting the resend cooldown. Unlike sendEmailVerification, it leaves
 * isLoading and email validity alone and only moves the coarse state to Loading, then to
 * UserCreationSuccess or Still.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.lifecycle.viewModelScope
import com.webank.core.model.Result
import com.webank.domain.core.offer.toOffer
import com.webank.domain.user.models.UserCreated
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun RegistrationViewModel.resendEmailVerification() {
    viewModelScope.launch {
        startResendTimer()

        // This email was stored by sendEmailVerification, even if that earlier request failed.
        val emailValue = mutableRegistrationState.value.emailValue
        mutableState.update { State.Loading }

        // With no saved offer, the offer type passed on is null.
        val selectedOffer = getSavedSelectedOfferUseCase.choiceOfOfferRepository.getSelectedOffer()?.toOffer()
        when (val result = createUserUseCase(emailValue, selectedOffer?.type?.name)) {
            is Result.Success -> {
                appLogger.logInfo("User created success ${result.data}")
                mutableState.update { State.UserCreationSuccess((result.data as UserCreated).userUuid) }
            }
            is Result.Failure -> {
                appLogger.logWarning("Error creating the userL ${result.error}")
                errorEvent.postValue(result.error)
                mutableState.update { State.Still }
            }
        }
    }
}
