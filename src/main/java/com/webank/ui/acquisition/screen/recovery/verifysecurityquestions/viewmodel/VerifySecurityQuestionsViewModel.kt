/*
 * Drives the account-recovery security-question step. loadQuestions fetches the user's question
 * ids for the email in the saved state and maps each id to a display resource. The screen records
 * the chosen question and the typed answer through selectQuestion and setResponse, and
 * verifyResponse sends that answer to be checked. Screen data lives in one state flow, while
 * one-shot outcomes (a correct answer, errors, the form input state) go out as separate events.
 * verifyResponse relies on loadQuestions having filled the question list first.
 */
package com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.RecoveryEventTag
import com.webank.core.AppLogger
import com.webank.core.model.Error
import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType
import com.webank.core.model.Result
import com.webank.repo.acquisition.recovery.GetUserSecurityQuestionsUseCase
import com.webank.repo.acquisition.recovery.VerifyUserSecurityQuestionsUseCase
import com.webank.repo.acquisition.recovery.models.VerifySecurityQuestionResponse
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState
import com.webank.ui.acquisition.screen.onboarding.registration.questionOptions
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.ui.acquisition.screen.recovery.account.model.Question
import com.webank.ui.acquisition.screen.recovery.account.model.VerifySecurityQuestionsState
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.SingleLiveEvent
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class VerifySecurityQuestionsViewModel @Inject constructor(
	private val logger: AppLogger,
	analyticsTracker: AnalyticsTracker,
	private val getSecurityQuestionsUseCase: GetUserSecurityQuestionsUseCase,
	private val verifySecurityQuestionsUseCase: VerifyUserSecurityQuestionsUseCase,
	savedStateHandle: SavedStateHandle,
	dispatcherProvider: DefaultDispatcherProvider
) : BaseViewModel(analyticsTracker) {

  /**
   * Kept as the DispatcherProvider interface; only its io dispatcher is used, for both network
   * calls.
   */
  private val dispatcherProvider: DispatcherProvider = dispatcherProvider

  /**
   * Reads the email argument from the saved state on first use; it can be null and is passed as-is
   * to both use cases.
   */
  private val emailLazy = lazy { savedStateHandle.get<String>("account_email") }

  private val mutableState: MutableStateFlow<VerifySecurityQuestionsState> =
	  MutableStateFlow(VerifySecurityQuestionsState())
  /**
   * Read-only view of mutableState, shared lazily in viewModelScope and starting from the same
   * empty default.
   */
  val state: StateFlow<VerifySecurityQuestionsState> =
	  mutableState.stateIn(
		viewModelScope, SharingStarted.Lazily, VerifySecurityQuestionsState())
  /**
   * Posted only when the server confirms that the answer is correct.
   */
  val verifyResponseEvent: SingleLiveEvent<VerifySecurityQuestionResponse> = SingleLiveEvent()
  /**
   * Receives failures from either request, plus the locally built error for a short question list.
   */
  val errorEvent: SingleLiveEvent<Exception> = SingleLiveEvent()
  /**
   * Goes to INVALID when a check starts and back to VALID only after a wrong answer.
   */
  val inputStateEvent: SingleLiveEvent<FormInputState> = SingleLiveEvent()

  fun loadQuestions() {
	// If questions are already loaded there is nothing to do, so repeat calls make no new request.
	if (mutableState.value.questions.isNotEmpty()) return
	mutableState.update { it.copy(isLoading = true) }
	viewModelScope.launch(dispatcherProvider.io) {
	  when (val result = getSecurityQuestionsUseCase.getSecurityQuestions(emailLazy.value)) {
		is Result.Success -> {
		  val questionIdList = result.data.ids
		  // Fewer than three ids counts as an incomplete response; for example, two ids go to the
		  // else branch and raise an error instead of showing questions.
		  if (questionIdList.isNotEmpty() && questionIdList.size >= 3) {
			logger.logInfo("SecurityQuestions Fetched correctly")
			val questions =
				questionIdList.map { questionId ->
				  val matchingQuestionOption =
					  questionOptions.firstOrNull { questionOption ->
						questionOption.id.toString() == questionId
					  }
				  // An id with no match in questionOptions still yields a Question, with
				  // resourceId set to -1.
				  Question(
					  questionId = questionId,
					  resourceId = matchingQuestionOption?.localizedValueResourceId ?: -1)
				}
			mutableState.update { it.copy(isLoading = false, questions = questions) }
		  } else {
			mutableState.update { it.copy(isLoading = false) }
			// Builds a local Error so that a short list is reported and posted in the same way as
			// a remote failure.
			Error(
					exceptionType = RemoteErrorType(RemoteErrorReason.HTTP_EMPTY_RESPONSE),
					message = "questions list not fully received")
				.also {
				  logger.reportException(it)
				  errorEvent.postValue(it)
				}
		  }
		}
		is Result.Failure -> {
		  // The loading flag is also cleared after a failed fetch.
		  mutableState.update { it.copy(isLoading = false) }
		  result.error.also {
			logger.reportException(it)
			errorEvent.postValue(it)
		  }
		}
	  }
	}
  }

  /**
   * Stores the answer untrimmed. A blank answer resets the field to DEFAULT and any other text
   * marks it VALID; for example, "  " gives DEFAULT and "abc" gives VALID.
   */
  fun setResponse(response: String) = mutableState.update {
	it.copy(responseValue = response, isResponseValid = if (response.isBlank()) InputFieldStatus.DEFAULT else InputFieldStatus.VALID)
  }

  /**
   * Stores the list index, which verifyResponse uses to look up the question id, together with the
   * given code.
   */
  fun selectQuestion(index: Int, code: String) =
	  mutableState.update { it.copy(selectedQuestionIndex = index, selectedQuestion = code) }

  fun verifyResponse() {
	val selectedIndex = mutableState.value.selectedQuestionIndex
	// Throws if questions is empty or the index is out of range, so this needs a successful
	// loadQuestions and a valid selection.
	val questionId = mutableState.value.questions[selectedIndex].questionId
	// Surrounding whitespace is removed here, not in setResponse, so the stored text keeps what
	// the user typed.
	val responseValue = mutableState.value.responseValue.trim()
	inputStateEvent.postValue(FormInputState.INVALID)
	mutableState.update { it.copy(isLoading = true) }
	viewModelScope.launch(dispatcherProvider.io) {
	  when (val result =
		  verifySecurityQuestionsUseCase.verifySecurityQuestions(
			  emailLazy.value, questionId, responseValue)) {
		is Result.Success -> {
		  mutableState.update { it.copy(isLoading = false) }
		  result.data.apply {
			// Every successful check is tracked, along with whether the answer was correct, before
			// the branch.
			trackEvent(
				RecoveryEventTag.ActionVerifySecurityQuestionsContinue(this.correctAnswer), null)
			if (this.correctAnswer) {
			  verifyResponseEvent.postValue(this)
			} else {
			  // A wrong answer posts VALID for the form input and marks the answer field itself
			  // INVALID.
			  inputStateEvent.postValue(FormInputState.VALID)
			  mutableState.update { it.copy(isResponseValid = InputFieldStatus.INVALID) }
			}
		  }
		}
		is Result.Failure -> {
		  mutableState.update { it.copy(isLoading = false) }
		  result.error.also {
			// Unlike in loadQuestions, failures here are posted but not reported to the logger.
			errorEvent.postValue(it)
		  }
		}
	  }
	}
  }
}
