/*
 * Wraps the question form's inputs so QuestionsForm can be called later as a composable function
 * object. The answers are kept as State holders, so each call sees their current values. The
 * scroll state and both callbacks are forwarded unchanged.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Re-runs QuestionsForm with the same arguments when its scope recomposes
internal class QuestionsFormLambda(
    private val answerOne: State<String>,
    private val answerTwo: State<String>,
    private val answerThree: State<String>,
    private val scrollState: ScrollState,
    private val onQuestionSelected: (List<String>, Int) -> Unit,
    private val onAnswerChanged: (Int, String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        QuestionsForm(
            answerOne = answerOne,
            answerTwo = answerTwo,
            answerThree = answerThree,
            scrollState = scrollState,
            onQuestionSelected = onQuestionSelected,
            onAnswerChanged = onAnswerChanged
        )
    }
}
