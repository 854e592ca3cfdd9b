/*
 * Builds a Compose screen where the user types feedback and sends it by email through an activity
 * launcher. FeedbackScreen owns the state: it seeds the text from the model once, turns the
 * model's today value into the mail subject, and registers a launcher that navigates back when the
 * launched activity returns. FeedbackContent draws the form and, on the button press, passes the
 * destination, subject, current text and launcher to sendEmail. The text state is shared by
 * reference, so what the TextArea edits is exactly what the button sends.
 */
package com.webank.ui.account.screen.feedback

import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.TextArea
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.utils.sendEmail

/**
 * Wires the view model, top bar and content together; navigateBack is called both by the top bar's
 * back icon and by the launcher's result callback.
 */
@Composable
internal fun FeedbackScreen(model: FeedBackViewModel = hiltViewModel(), navigateBack: () -> Unit) {
    // remember has no keys, so the model's message is read only on first composition; later
    // changes to model.feedbackMessage do not reach this state, and nothing here writes edits back
    // to the model.
    val feedbackText = remember { mutableStateOf(model.feedbackMessage.value) }
    val today by model.today.collectAsStateWithLifecycle()
    // The collected today value is passed as the format argument of the subject string, so a new
    // emission recomposes and rebuilds the subject.
    val subject = stringResource(id = R.string.feedback_mail_subject, today)
    // onResult ignores the ActivityResult, so any return from the launched activity, including a
    // cancel, closes this screen.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { navigateBack() }
    )

    // Only the bottom inset from innerPadding is applied to the content box.
    Scaffold(
        topBar = {
            TopBarWithConfig(
                TopBarConfig(
                    title = LocalContext.current.getString(R.string.feedback_screen_title),
                    backgroundColor = BFBTheme.colors.topBarBackground,
                    contentColor = BFBTheme.colors.textPrimary,
                    navigationAction = TopBarAction(
                        iconRes = R.drawable.ic_arrow_back,
                        onNavIconClicked = { navigateBack() }
                    ),
                    style = TopBarStyle.CENTRED_TITLE,
                )
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            FeedbackContent(
                feedbackText = feedbackText,
                subject = subject,
                launcher = launcher
            )
        }
    }
}

/**
 * feedbackText must really be a MutableState, since it is cast for the TextArea below; a read-only
 * State would throw ClassCastException there.
 */
@Composable
internal fun FeedbackContent(
    feedbackText: State<String>,
    subject: String,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val context = LocalContext.current
    val destination = stringResource(id = R.string.feedback_mail_destination)
    // Any non-empty text enables the button, so a single space " " gives true while "" gives
    // false.
    val desiredState = feedbackText.value.isNotEmpty()
    val scrollState = rememberScrollState()

    // Modifier order matters: the horizontal padding sits outside the scroll, the navigation bar
    // and IME insets are applied inside it so the content can scroll clear of the keyboard, and
    // the background is drawn only inside all those paddings.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = BFBTheme.spacing.contentPadding)
            .verticalScroll(scrollState)
            .navigationBarsPadding()
            .imePadding()
            .background(BFBTheme.colors.background, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.feedback_screen_content_title),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.titleLarge,
            modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing)
        )
        Text(
            text = stringResource(id = R.string.feedback_screen_content_subtitle),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.body,
            modifier = Modifier.padding(top = BFBTheme.spacing.textSpacing)
        )
        Text(
            text = stringResource(id = R.string.feedback_screen_content_title_description),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.titleSmall,
            modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing)
        )
        Text(
            text = stringResource(id = R.string.feedback_screen_content_description),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.body,
            modifier = Modifier.padding(top = BFBTheme.spacing.textSpacing)
        )
        // The TextArea writes straight into the state created in FeedbackScreen, which recomposes
        // this function and recomputes desiredState.
        TextArea(
            state = feedbackText as MutableState<String>,
            keyboardType = KeyboardType.Text,
            modifier = Modifier.padding(top = BFBTheme.spacing.contentPadding),
            placeholder = stringResource(id = R.string.feedback_screen_content_place_holder),
        )
        Text(
            text = stringResource(id = R.string.feedback_screen_content_description_text_area),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.caption,
            modifier = Modifier.padding(top = BFBTheme.spacing.smallSpacing)
        )
        // Takes up the leftover height so the button is pushed below the text content.
        Spacer(modifier = Modifier.weight(1f))
        // onClick reads feedbackText.value at click time, so the message sent is the text as it is
        // when the button is pressed, not as it was when this lambda was composed.
        PrimaryButton(
            // Keeps the button at the bottom of the remaining space
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.BottomStart)
                .padding(
                    top = BFBTheme.spacing.sectionSpacing,
                    bottom = BFBTheme.spacing.bottomSpacing
                ),
            text = stringResource(id = R.string.feedback_screen_button_text),
            enabled = desiredState,
            onClick = {
                sendEmail(
                    mailTo = destination,
                    context = context,
                    subject = subject,
                    message = feedbackText.value,
                    launcher = launcher
                )
            }
        )
    }
}

/**
 * Renders the full screen inside the theme with the default hiltViewModel() argument and a
 * navigateBack that does nothing.
 */
@Preview
@Composable
private fun FeedBackScreenPreview() {
    BFBTheme {
        FeedbackScreen(navigateBack = {})
    }
}
