/*
 * Draws the applicant-name step of identity verification as one scrollable column holding a title,
 * a body text, the name and birth-area form, and a continue button. DefaultContentLambda is given
 * the screen model and every callback when it is built, and callers draw it by calling the
 * instance through invoke. Form edits go back out through the change callbacks, and the button is
 * enabled or disabled by the model's canContinue flag.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme

/**
 * Every constructor value is a read-only property, so one instance always draws the same model;
 * showing new data needs a new instance.
 */
internal class DefaultContentLambda(
    private val model: InputApplicantInfoUiModel,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val onContinue: () -> Unit,
    private val onFirstNameChange: (String) -> Unit,
    private val onLastNameChange: (String) -> Unit,
    private val onAreaOfBirthChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // This one scroll state drives the column's scrolling and is also passed to FormComponent,
        // so both share one scroll position.
        val scrollState = rememberScrollState()
        // The navigation-bar and keyboard insets keep the content clear of the system bar and the
        // on-screen keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .verticalScroll(state = scrollState)
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val text = stringResource(id = R.string.id_verification_input_name_screen_title)
            val padding = Modifier.padding(top = BFBTheme.spacing.titleTop)
            val color = BFBTheme.colors.titleText
            val style = BFBTheme.typography.title
            Text(
                text = text,
                modifier = padding,
                color = color,
                style = style
            )
            val text1 = stringResource(id = R.string.id_verification_input_name_screen_body)
            val padding1 = Modifier.padding(top = BFBTheme.spacing.bodyTop)
            val color1 = BFBTheme.colors.bodyText
            val style1 = BFBTheme.typography.body
            Text(
                text = text1,
                modifier = padding1,
                color = color1,
                style = style1
            )
            FormComponent(
                model = model,
                scrollState = scrollState,
                onBack = onBack,
                onClose = onClose,
                onFirstNameChange = onFirstNameChange,
                onLastNameChange = onLastNameChange,
                onAreaOfBirthChange = onAreaOfBirthChange
            )
            // Pushes the continue button to the bottom of the column
            Spacer(modifier = Modifier.weight(1f))
            // fillMaxWidth followed by wrapContentWidth(End) lets the button span the full row but
            // sit at its own width against the end edge.
            val end = Modifier.fillMaxWidth().wrapContentWidth(align = Alignment.End)
            val text2 = stringResource(id = R.string.common_continue)
            // While canContinue is false, the button is disabled and taps never reach onContinue.
            val enabled = model.canContinue
            val paddingObjectVal = BFBTheme.spacing.buttonTop
            // Keying on onContinue rebuilds the wrapper only when that callback changes, so the
            // button gets the same onClick across recompositions.
            val onClick = remember(onContinue) { { onContinue() } }
            PrimaryButton(
                text = text2,
                onClick = onClick,
                modifier = end.padding(top = paddingObjectVal),
                enabled = enabled
            )
        }
    }
}
