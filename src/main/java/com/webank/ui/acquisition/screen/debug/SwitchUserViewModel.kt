/*
 * Switches the signed-in user on a debug screen. switchUser sends the email and passcode held in
 * state to SwitchUserUseCase. On success it starts a session, stores the token and a local user,
 * then fetches the applicant summary to refine that user and save the applicant id and phone
 * number. All screen data lives in one SwitchUserState, where a failure at either network step
 * clears isLoading and stores the error. Success ends with a one-shot event carrying the
 * application status.
 */
package com.webank.ui.acquisition.screen.debug

import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.AppLogger
import com.webank.core.extensions.capitalizeFirstLetter
import com.webank.core.model.Result
import com.webank.domain.authentication.debug.SwitchUserUseCase
import com.webank.domain.authentication.token.SaveUserTokenUseCase
import com.webank.domain.core.GetApplicantSummaryUseCase
import com.webank.domain.core.model.ApplicationStatus
import com.webank.domain.core.passcode.PassCodeStatus
import com.webank.domain.core.passcode.PasscodesValidatorUseCase
import com.webank.domain.core.session.StartSessionUseCase
import com.webank.domain.core.store.IsFirstLoginUseCase
import com.webank.domain.core.user.SaveUserPhoneNumberUseCase
import com.webank.domain.user.usecase.CreateUserUseCase
import com.webank.repo.acquisition.authentication.RemoveIdentIdUseCase
import com.webank.repo.acquisition.authentication.SaveBiometricRegistrationUseCase
import com.webank.repo.acquisition.authentication.SaveLocalUserUseCase
import com.webank.utils.SingleLiveEvent
import com.webank.utils.authentication.model.LocalUser
import com.webank.utils.authentication.model.UserToken
import com.webank.utils.model.PhoneNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel class responsible for switching user and managing related states and events.
 */

@HiltViewModel
class SwitchUserViewModel @Inject constructor(
  private val switchUserUseCase: SwitchUserUseCase,
  private val saveLocalUserUseCase: SaveLocalUserUseCase,
  private val saveBiometricRegistrationUseCase: SaveBiometricRegistrationUseCase,
  private val removeIdentIdUseCase: RemoveIdentIdUseCase,
  private val saveUserTokenUseCase: SaveUserTokenUseCase,
  private val saveUserPhoneNumberUseCase: SaveUserPhoneNumberUseCase,
  private val getApplicantSummaryUseCase: GetApplicantSummaryUseCase,
  private val createUserUseCase: CreateUserUseCase,
  internal val passcodesValidatorUseCase: PasscodesValidatorUseCase,
  private val startSessionUseCase: StartSessionUseCase,
  private val isFirstLoginUseCase: IsFirstLoginUseCase,
  private val appLogger: AppLogger,
) : ViewModel() {
  /**
   * Every change goes through update with copy, so the launched coroutine and the form callbacks
   * each replace only the fields they name.
   */
  internal val mutableState = MutableStateFlow(SwitchUserState())
  /**
   * Read-only view of mutableState; with SharingStarted.Lazily it mirrors mutableState only after
   * its first subscriber and holds a default SwitchUserState until then.
   */
  val state: StateFlow<SwitchUserState> = mutableState
    .stateIn(viewModelScope, SharingStarted.Lazily, SwitchUserState())

  /**
   * First element is the negation of isFirstLogin, so it is true for a returning user; second is
   * the applicant's status from the summary.
   */
  val applicationStatusEvent = SingleLiveEvent<Pair<Boolean, ApplicationStatus>>()

  /**
   * Order of persistence: biometric registration reset to false, token saved, ident id removed,
   * then a LocalUser holding only the token's email, which getApplicationStatus later overwrites
   * with the summary's email and names.
   */
  private suspend fun onRegisterUserSuccess(registration: Result.Success<UserToken>) {
    val token = registration.data
    appLogger.logInfo("User login successfully")
    saveBiometricRegistrationUseCase(false)
    saveUserTokenUseCase(token)
    removeIdentIdUseCase()
    val user = LocalUser(token.userEmail)
    saveLocalUserUseCase.saveUser(user)
    getApplicationStatus()
  }

  private suspend fun getApplicationStatus() {
    appLogger.logInfo("Getting application status")
    // Read before the summary request; only its negation is used, as the event's first element.
    val isFirstLogin = isFirstLoginUseCase.execute()

    when (val summary = getApplicantSummaryUseCase.execute()) {
      is Result.Success -> {
        appLogger.logInfo("Fetched Applicant summary success")
        val id = summary.data.id
        createUserUseCase.saveUuid(id)
        // Only the first name is capitalized, and only when present; the last name is kept exactly
        // as returned.
        val user = LocalUser(
          userEmail = summary.data.email,
          firstName = summary.data.firstName?.capitalizeFirstLetter,
          lastName = summary.data.lastName,
        )
        saveLocalUserUseCase.saveUser(user)
        val phoneNumber = summary.data.mobilePhoneNumber
        if (phoneNumber != null) {
          // A missing dialing code falls back to "+33". With code "+49" and number "1701234", the
          // stored number is "+491701234" with prefix "+49". No phone is saved when the summary
          // has none.
          val phoneCode = phoneNumber.countryDialingCode ?: "+33"
          saveUserPhoneNumberUseCase.repository.setPhoneNumber(
            PhoneNumber(
              number = phoneCode + phoneNumber.number,
              countryPrefix = phoneCode,
              countryCode = phoneNumber.countryCode,
            ),
          )
        }

        mutableState.update {
          it.copy(isLoading = false, error = null)
        }
        // Loading is cleared before the event is posted, so an observer reacting to the event sees
        // a finished state.
        applicationStatusEvent.postValue(!isFirstLogin to summary.data.status)
      }

      is Result.Failure -> {
        appLogger.logWarning("Error getting applicant summary: ${summary.error}")
        mutableState.update { it.copy(isLoading = false, error = summary.error) }
      }
    }
  }

  /**
   * isFormValid is true only when both email format and passcode status are VALID; any other
   * status of either gives false.
   */
  fun updatePasscodeValid() {
    val currentState = mutableState.value
    val valid = currentState.isEmailFormatValid == InputFieldStatus.VALID &&
        currentState.passcodeStatus == PassCodeStatus.VALID
    mutableState.update {
      it.copy(isFormValid = valid)
    }
  }

  fun switchUser() {
    viewModelScope.launch {
      // Set before reading the credentials; it stays true until the summary succeeds or either
      // call fails.
      mutableState.update { it.copy(isLoading = true) }
      val email = state.value.email
      val passcode = state.value.passcode
      when (val result = switchUserUseCase(email, passcode)) {
        is Result.Success -> {
          // The session is started before the token is saved and the summary is fetched.
          startSessionUseCase.start()
          onRegisterUserSuccess(result)
        }

        is Result.Failure -> {
          appLogger.logError("Error switching user", throwable = result.error)
          mutableState.update { it.copy(isLoading = false, error = result.error) }
        }
      }
    }
  }
}
