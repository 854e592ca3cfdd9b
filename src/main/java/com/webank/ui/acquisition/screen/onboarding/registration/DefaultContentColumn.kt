/*
 * Lays out a registration question screen as one full-width column: a title and subtitle, the
 * questions form, a flexible spacer, then a continue button. The three answer states, the scroll
 * state and both callbacks pass straight through to QuestionsForm. The validity state only
 * controls whether the button is enabled. Nothing here writes to any state; all changes go out
 * through the callbacks.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme

/**
 * Keeps the screen inputs so invoke can run later as a composable. It holds the State objects
 * rather than their values, so each composition reads the current answers.
 */
internal class DefaultContentColumn(
    private val title: String,
    private val subtitle: String,
    private val answerOne: State<String?>,
    private val answerTwo: State<String?>,
    private val answerThree: State<String?>,
    private val scrollState: ScrollState,
    private val onQuestionSelected: (List<String>, Int) -> Unit,
    private val onAnswerChanged: (Int, String) -> Unit,
    private val isValid: State<Boolean?>,
    private val onContinue: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Children stack from the top and are centred across the width. The spacer further down
        // uses any height left over from the parent.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                modifier =
                    Modifier
                        .padding(top = BFBTheme.spacing.titleTop),
                color = BFBTheme.colors.title,
                style = BFBTheme.typography.title
            )

            Text(
                text = subtitle,
                modifier = Modifier.padding(top = BFBTheme.spacing.subtitleTop),
                color = BFBTheme.colors.subtitle,
                style = BFBTheme.typography.subtitle
            )

            // Each answer arrives as a nullable state, so the form has to handle a missing answer
            // as well as an empty one.
            QuestionsForm(
                answerOne = answerOne,
                answerTwo = answerTwo,
                answerThree = answerThree,
                scrollState = scrollState,
                onQuestionSelected = onQuestionSelected,
                onAnswerChanged = onAnswerChanged
            )

            // Pushes the continue button to the bottom of the column
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // The button is enabled only when isValid holds exactly true, so both null and false
            // disable it. Reading isValid.value here makes this part recompose whenever validity
            // changes.
            PrimaryButton(
                modifier =
                    Modifier
                        .wrapContentSize(Alignment.BottomCenter)
                        .padding(top = BFBTheme.spacing.buttonTop),
                text = stringResource(R.string.common_continue),
                onClick = onContinue,
                enabled = isValid.value == true
            )
        }
    }
}
