/*
 * Renders the registration content with fixed sample values, inside a box that keeps clear of the
 * bottom inset and centres its child. The constructor text and flag become the starting values of
 * remembered states. Every callback is empty, so taps and edits change nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ScreenPreviewBox(
    private val titleText: String,
    private val subtitleText: String,
    private val answerText: String,
    private val isValid: Boolean,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier =
                Modifier
                    .padding(bottom = innerPadding.calculateBottomPadding()),
            contentAlignment = Alignment.Center
        ) {
            DefaultContent(
                answerOne = remember { mutableStateOf(titleText) },
                answerTwo = remember { mutableStateOf(subtitleText) },
                answerThree = remember { mutableStateOf(answerText) },
                isValid = remember { mutableStateOf(isValid) },
                onContinue = {  },
                onQuestionSelected = { _, _ -> },
                onAnswerChanged = { _, _ -> }
            )
        }
    }
}
