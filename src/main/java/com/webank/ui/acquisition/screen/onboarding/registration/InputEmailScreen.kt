/*
 * Collects the email address during registration and asks the view model to send a verification
 * email for it. InputEmailScreen connects the view model to the UI. It records the screen view,
 * handles back navigation and watches the view model's LiveData events, and it turns each
 * keystroke into an updated RegistrationState. InputEmailScaffold and DefaultContent are stateless
 * layers that read that state down to the field and the button. Every edit goes up through
 * onEmailChange into mutableRegistrationState, and collectAsState brings the new state back down.
 * The continue button sends the email held in the state to sendEmailVerification, and a true
 * emailSentEvent then calls onEmailConfirmed.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import android.util.Patterns
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.runtime.collectAsState
import com.bforbank.android.R
import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.textFieldCore
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.RegistrationTopBar
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.ui.acquisition.screen.onboarding.registration.models.RegistrationState
import com.webank.ui.acquisition.utils.BackButtonHandler
import kotlinx.coroutines.flow.update

/**
 * Owns the side effects for this screen: analytics, back handling and event observers. It passes
 * only state and callbacks to the composables below it.
 */
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun InputEmailScreen(
    viewModel: RegistrationViewModel,
    onEmailConfirmed: () -> Unit,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
) {
    val screenTag =
        AcquisitionRegistrationScreenTag.InputEmail

    // The key is a constant, so recomposition does not restart this effect. The screen view is
    // tracked once each time the screen enters composition.
    LaunchedEffect(true) {
        viewModel.apply {
            trackScreenView(
                screenTag
            )
        }
    }

    // The system back button and the top bar both use this lambda, so the back event is tracked
    // before navigateBack runs, whichever way the user leaves.
    val onNavigateBack = {
        viewModel.apply {
            trackBackEvent(screenTag)
        }

        navigateBack()
    }

    BackButtonHandler { onNavigateBack() }

    // The observers are added once while the screen is in composition, and removed by owner when
    // it leaves.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        viewModel.errorEvent.observe(lifecycleOwner) { exception ->
            val isSyntaxValid = exception.code != 400.toString()
            val isUnknown = exception.code == 409.toString()
            viewModel.apply {
                analyticsTracker.trackEvent(RegistrationEventTag.InputEmailContinue(isSyntaxValid, isUnknown), null)
            }
        }
        // A false value is ignored. Only true moves the flow forward.
        viewModel.emailSentEvent.observe(lifecycleOwner) { isEmailSent ->
            if (isEmailSent) {
                onEmailConfirmed()
            }
        }
        // removeObservers(owner) detaches every observer registered on these LiveData with this
        // owner, not only the two added above.
        onDispose {
            viewModel.errorEvent.removeObservers(lifecycleOwner)
            viewModel.emailSentEvent.removeObservers(lifecycleOwner)
        }
    }

    // Each emission of registrationState recomposes the screen with the new value.
    val state by viewModel.registrationState.collectAsState()

    LoadingView(state.isLoading)

    InputEmailScaffold(
        state = state,
        onNavigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        onEmailChange = { input ->
            val isValidEmail =
                if (Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                    InputFieldStatus.VALID
                } else {
                    InputFieldStatus.INVALID
                }
            viewModel.mutableRegistrationState.update {
                it.copy(
                    emailValue = input,
                    isEmailSyntaxValid = isValidEmail,
                    isEmailValid = isValidEmail,
                )
            }
        },
        onInputChanged = { input ->
            viewModel.sendEmailVerification(input)
        },
    )
}

/**
 * Lays out the top bar and content and maps RegistrationState fields onto DefaultContent
 * parameters. It holds no state of its own.
 */
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun InputEmailScaffold(
    state: RegistrationState,
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onEmailChange: (String) -> Unit,
    onInputChanged: (String) -> Unit,
) {
    return Scaffold(
        modifier =
        Modifier
            .background(BFBTheme.colors.background, RectangleShape),
        topBar = {
            RegistrationTopBar(onNavigateBack = onNavigateBack,
                onNavigateToClientService = onNavigateToClientService)
        },
        bottomBar = {},
        content = { innerPadding ->
            Box(
                modifier =
                Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
            ) {
                // The button callback sends state.emailValue, which is the text last written by
                // onEmailChange, rather than reading the field directly.
                DefaultContent(
                    emailStatus = state.isEmailSyntaxValid,
                    buttonStatus = state.isEmailValid,
                    email = state.emailValue,
                    onNavigateBack = {
                        onInputChanged(state.emailValue)
                    },
                    onEmailChange = { input ->
                        onEmailChange(input)
                    },
                )
            }
        },
    )
}

/**
 * Places the email input above a continue button inside a padded surface that scrolls and moves
 * clear of the keyboard and navigation bar.
 */
@Composable
fun DefaultContent(
    emailStatus: InputFieldStatus,
    buttonStatus: InputFieldStatus,
    email: String,
    onNavigateBack: () -> Unit,
    onEmailChange: (String) -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                BFBTheme.spacing.screenPadding,
            ),
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .imePadding()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                InputEmailComponent(
                    email = email,
                    onEmailChange = onEmailChange,
                    emailStatus = emailStatus
                )

                // The weight makes the button take up the column's remaining height, and
                // wrapContentSize pins it to the bottom start of that space. It is enabled only
                // for VALID, and any other status disables it.
                PrimaryButton(
                    modifier =
                    Modifier
                        .weight(1f, fill = true)
                        .wrapContentSize(Alignment.BottomStart),
                    text = stringResource(R.string.common_continue),
                    enabled = buttonStatus == InputFieldStatus.VALID,
                    onClick = onNavigateBack,
                )
            }
        },
    )
}

/**
 * Shows the title, subtitle and email field, and shows the error area while the status is INVALID.
 */
@Composable
fun InputEmailComponent(email: String, onEmailChange: (String) -> Unit, emailStatus: InputFieldStatus) {
    // The field's text lives in this remembered state, which starts from email on the first
    // composition only. Later changes to the email parameter do not reset it.
    val emailEdition = remember { mutableStateOf(email) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = stringResource(R.string.input_email_screen_title),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.title)
        Text(text = stringResource(R.string.input_email_screen_subtitle),
            modifier = Modifier.padding(top = BFBTheme.spacing.titleSpacing),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.body)

        textFieldCore(
            textValue = emailEdition,
            keyboardType = KeyboardType.Email,
            modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing),
            label = stringResource(id = R.string.input_email_screen_edit_email),
            isError = emailStatus == InputFieldStatus.INVALID,
            maxLength = 320,
            onValueChange = onEmailChange,
        )

        // The error area animates in and out as emailStatus switches to and from INVALID.
        AnimatedVisibility(visible = emailStatus == InputFieldStatus.INVALID) {
            Text(text = "")
        }
    }
}
