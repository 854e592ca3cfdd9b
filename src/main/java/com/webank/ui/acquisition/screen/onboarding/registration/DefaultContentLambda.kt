/*
 * Captures the answer and validity states and the three callbacks so DefaultContent can be passed
 * around and called later as a composable function object.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Re-runs DefaultContent with the same arguments when its scope recomposes
internal class DefaultContentLambda(
    private val answerOne: State<String>,
    private val answerTwo: State<String>,
    private val answerThree: State<String>,
    private val isValid: State<Boolean>,
    private val onContinue: () -> Unit,
    private val onQuestionSelected: (List<String>, Int) -> Unit,
    private val onAnswerChanged: (Int, String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The states are forwarded as holders, so each call shows the current answers and
        // validity.
        DefaultContent(
            answerOne = answerOne,
            answerTwo = answerTwo,
            answerThree = answerThree,
            isValid = isValid,
            onContinue = onContinue,
            onQuestionSelected = onQuestionSelected,
            onAnswerChanged = onAnswerChanged
        )
    }
}
