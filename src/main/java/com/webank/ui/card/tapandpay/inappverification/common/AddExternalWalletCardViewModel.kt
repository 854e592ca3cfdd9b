/*
 * Loads the card behind a wallet token reference and enrolls that token for in-app verification.
 * On creation it reads the token reference id from the navigation arguments and runs an enrollment
 * check. It then publishes either a Success card state or a load-failure event, and stores a
 * timestamp when the should_save_timestamp argument is true. tokenizeCard enrolls the token with
 * the given SCA value and reports the outcome through verificationResultEvent. The saved-state
 * keys match the path arguments declared by addExternalWalletCardGraph.
 */
package com.webank.ui.card.tapandpay.inappverification.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.AppLogger
import com.webank.core.model.Result
import com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase
import com.webank.repo.card.tapandpay.external.EnrollWalletTokenUseCase
import com.webank.repo.card.tapandpay.external.StoreTokenTimestampUseCase
import com.webank.ui.card.cardstatusentry.toCardStatusUI
import com.webank.ui.card.tapandpay.common.CardDetailInAppVerifState
import com.webank.ui.card.tapandpay.common.InAppVerificationResult
import com.webank.ui.card.tapandpay.common.TapAndPayClient
import com.webank.utils.SingleLiveEvent
import com.webank.utils.datetime.WeBankDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddExternalWalletCardViewModel @Inject constructor(
  private val checkWalletTokenEnrollmentUseCase: CheckWalletTokenEnrollmentUseCase,
  private val enrollWalletTokenUseCase: EnrollWalletTokenUseCase,
  storeTokenTimestampUseCase: StoreTokenTimestampUseCase,
  private val appLogger: AppLogger,
  private val dateFormatter: WeBankDateFormatter,
  private val tapAndPayClient: TapAndPayClient,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  val shouldSaveTimestamp = savedStateHandle.get<Boolean>("should_save_timestamp") == false
  val tokenReferenceId = savedStateHandle.get<String>("token_reference_id")

  /**
   * Set to true when loading fails (missing id, failed check, or no card in the result) and to
   * false once a card state has been published.
   */
  val loadFailedEvent = SingleLiveEvent<Boolean>()
  val verificationResultEvent = SingleLiveEvent<InAppVerificationResult>()

  /**
   * Starts Idle and is moved to Success only by the init block; no other code in this class writes
   * it.
   */
  private val mutableCardDetailState = MutableStateFlow<CardDetailInAppVerifState>(
    CardDetailInAppVerifState.Idle
  )
  /**
   * Shared eagerly in viewModelScope, so collectors receive the current state at once; the initial
   * Idle matches the backing flow.
   */
  val cardDetailState = mutableCardDetailState.stateIn(
    scope = viewModelScope,
    started = SharingStarted.Eagerly,
    initialValue = CardDetailInAppVerifState.Idle
  )

  init {
    viewModelScope.launch {
      // An absent or empty id ends loading with a failure event before any use case runs.
      if (tokenReferenceId.isNullOrEmpty()) {
        loadFailedEvent.value = true
        return@launch
      }
      when (val result =
        checkWalletTokenEnrollmentUseCase.checkWalletTokenEnrollment(tokenReferenceId)) {
        is Result.Failure -> {
          loadFailedEvent.value = true
        }
        is Result.Success -> {
          if (result.data.card != null) {
            mutableCardDetailState.update {
              CardDetailInAppVerifState.Success(
                result.data.card?.toCardStatusUI(dateFormatter)
              )
            }
            loadFailedEvent.value = false
          } else {
            loadFailedEvent.value = true
          }
        }
      }

    }
    // Runs directly in init, not inside the launched coroutine, so storing the timestamp does not
    // wait for the enrollment check.
    if (savedStateHandle.get<Boolean>("should_save_timestamp") == true && tokenReferenceId != null) {
      storeTokenTimestampUseCase(tokenReferenceId)
    }
  }

  /**
   * Enrolls the token asynchronously: onStart runs first inside the coroutine, and on both
   * outcomes onComplete runs before the result event is set.
   */
  fun tokenizeCard(tokenSca: String, onStart: () -> Unit, onComplete: () -> Unit) {
    viewModelScope.launch {
      onStart.invoke()
      if (tokenReferenceId.isNullOrEmpty()) return@launch
      val result = enrollWalletTokenUseCase.enrollWalletToken(tokenReferenceId, tokenSca)
      when (result) {
        is Result.Success -> {
          onComplete.invoke()
          // Carries the token reference id returned by enrollment, not the one read from the
          // navigation arguments.
          verificationResultEvent.value = InAppVerificationResult.Success(
            result.data.tokenRefId,
            shouldSaveTimestamp
          )
        }
        is Result.Failure -> {
          onComplete.invoke()
          verificationResultEvent.value = InAppVerificationResult.Error(shouldSaveTimestamp)
        }
      }
    }
    appLogger.logInfo("tokenRefId: $tokenReferenceId")
  }

  override fun onCleared() {
    super.onCleared()
    // Cancels the client's own coroutine scope, so its work stops when this view model is cleared.
    tapAndPayClient.scope.coroutineContext.cancel()
  }
}
