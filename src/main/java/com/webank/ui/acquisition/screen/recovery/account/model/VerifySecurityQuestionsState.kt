/*
 * Immutable state for answering security questions, starting with no questions, no selection, an
 * empty response and no error.
 */
package com.webank.ui.acquisition.screen.recovery.account.model

import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus

data class VerifySecurityQuestionsState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val questions: List<Question> = emptyList(),
    val selectedQuestionIndex: Int = -1,
    val selectedQuestion: String = "",
    val responseValue: String = "",
    val isResponseValid: InputFieldStatus = InputFieldStatus.DEFAULT,
)
