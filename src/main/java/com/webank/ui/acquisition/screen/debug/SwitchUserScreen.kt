/*
 * Lets the user sign in as another user from a debug screen by entering an email and a
 * six-character passcode. The public composable reads the view model's state flow, checks each
 * input as it is typed, writes the result into that flow, then calls updatePasscodeValid. The
 * private overload has no state of its own and draws everything from SwitchUserState. The outcome
 * of switchUser comes back through applicationStatusEvent, which is observed against the lifecycle
 * owner and passed on to onSwitchUser. Errors in state open a dialog whose dismissal clears them.
 */
package com.webank.ui.acquisition.screen.debug

import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.update
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.core.model.Error
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.AuthenticationInput
import com.webank.design_system.component.input.textFieldCore
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.model.ApplicationStatus
import com.webank.domain.core.passcode.PassCodeStatus

@ExperimentalComposeUiApi
@Composable
fun SwitchUserScreen(
    model: SwitchUserViewModel = hiltViewModel(),
    onSwitchUser: (Boolean, ApplicationStatus) -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Each emitted pair is destructured into the new-user flag and the application status, which
    // are passed unchanged to onSwitchUser. The observer is added once while the screen is in
    // composition, and removed by owner when it leaves.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the lifecycle owner, so if that owner changes, onDispose runs for the
    // old one and a fresh observer is attached to the new one.
    DisposableEffect(lifecycleOwner) {
        model.applicationStatusEvent.observe(lifecycleOwner) { (isNewUser, status) ->
            onSwitchUser(isNewUser, status)
        }
        // removeObservers drops every observer this owner holds on the event, not only the one
        // added above.
        onDispose { model.applicationStatusEvent.removeObservers(lifecycleOwner) }
    }

    // Each new state value triggers recomposition, so the dialog, loader and button's enabled flag
    // follow the view model.
    val state by model.state.collectAsState()
    // The loader sits outside the Scaffold and is driven only by isLoading.
    LoadingView(state.isLoading)

    SwitchUserScreen(
        state = state,
        onEmailChange = {
            val status = if (Patterns.EMAIL_ADDRESS.matcher(it).matches())
                InputFieldStatus.VALID else InputFieldStatus.INVALID
            model.mutableState.update { state ->
                state.copy(email = it, isEmailFormatValid = status)
            }
            model.updatePasscodeValid()
        },
        onPasscodeChange = {
            val status = model.passcodesValidatorUseCase.validate(it)
            model.mutableState.update { state ->
                state.copy(passcode = it, passcodeStatus = status)
            }
            model.updatePasscodeValid()
        },
        onSwitchUser = {
            model.switchUser()
        },
        onDismissError = {
            model.mutableState.update { state ->
                state.copy(
                    isLoading = false,
                    error = null,
                )
            }
        },
        onNavigateBack = onNavigateBack
    )
}

/**
 * Lays out the top bar, an optional error dialog and the form, and sends every user action back
 * through the given callbacks.
 */
@ExperimentalComposeUiApi
@Composable
private fun SwitchUserScreen(
    state: SwitchUserState,
    onNavigateBack: () -> Unit,
    onEmailChange: (String) -> Unit,
    onPasscodeChange: (String) -> Unit,
    onSwitchUser: () -> Unit,
    onDismissError: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopBarWithConfig(
                topBarConfig = TopBarConfig(
                    title = stringResource(id = R.string.switch_user_debug_screen_appbar_title),
                    navigationAction = TopBarAction(
                        iconRes = R.drawable.ic_arrow_back,
                        onNavIconClicked = onNavigateBack
                    ),
                    style = TopBarStyle.CENTRED_TITLE
                )
            )
        },
        bottomBar = {}
    ) { innerPadding ->
        Box(
            Modifier.padding(
                bottom = innerPadding.calculateBottomPadding()
            )
        ) {
            // The dialog is shown for as long as state.error is non-null, and onDismissError is
            // what clears it.
            state.error?.let {
                ErrorDialog(exception = it, onDismissError = onDismissError)
            }
            DefaultContent(
                state = state,
                onEmailChange = onEmailChange,
                onPasscodeChange = onPasscodeChange,
                onContinue = onSwitchUser
            )
        }

    }
}

@Composable
private fun DefaultContent(
    state: SwitchUserState,
    onEmailChange: (String) -> Unit,
    onPasscodeChange: (String) -> Unit,
    onContinue: () -> Unit,
) {
    // The outer column stacks the scrolling fields above the button. weight gives the button's
    // slot whatever height the fields leave over.
    Surface(
        modifier = Modifier.fillMaxSize().padding(horizontal = Layout.getHorizontalPadding())
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Navigation-bar and IME padding keep the fields clear of the system bars and the
            // keyboard while scrolling.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = Layout.getHorizontalPadding())
                    .navigationBarsPadding()
                    .imePadding(),
                verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.spacing),
                horizontalAlignment = Alignment.Start
            ) {
                EmailSection(
                    onValueChange = onEmailChange,
                    status = InputFieldStatus.VALID
                )
                // The passcode field takes its error state from state.passcodeStatus, which
                // onPasscodeChange sets through passcodesValidatorUseCase.
                PasscodeSection(status = state.passcodeStatus, onValueChange = onPasscodeChange)
            }
            // Continue is enabled only while state.isFormValid is true.
            PrimaryButton(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .padding(bottom = BFBTheme.dimens.buttonBottomPadding),
                text = stringResource(id = R.string.switch_user_debug_screen_continue_button),
                onClick = onContinue,
                enabled = state.isFormValid,
            )
        }
    }
}

/**
 * Shows a titled email field and passes each edit to onValueChange.
 */
@Composable
private fun EmailSection(
    modifier: Modifier = Modifier,
    status: InputFieldStatus,
    onValueChange: (String) -> Unit
) {
    // The typed text is kept locally in remembered state. The field never reads state.email back,
    // so it shows this copy, and the copy resets if the section leaves composition.
    val email = remember {
        mutableStateOf("")
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(id = R.string.switch_user_debug_screen_change_email_title),
            color = BFBTheme.colors.text,
            style = BFBTheme.typography.bodyText
        )
        // Input is capped at 100 characters, and the field is marked as an error only when status
        // is INVALID.
        textFieldCore(
            textValue = email,
            keyboardType = KeyboardType.Email,
            modifier = Modifier,
            placeholder = stringResource(R.string.switch_user_debug_screen_change_email_placeholder),
            label = "",
            isError = status == InputFieldStatus.INVALID,
            maxLength = 100,
            onValueChange = {
                email.value = it
                onValueChange(it)
            }
        )
    }
}

/**
 * Shows the passcode title and a six-character authentication input that hands each passcode to
 * onValueChange.
 */
@Composable
private fun PasscodeSection(
    modifier: Modifier = Modifier,
    status: PassCodeStatus,
    onValueChange: (String) -> Unit,
) {
    // Remembering the requester keeps one instance across recompositions, so the onFocusLost
    // handler refocuses the same input.
    val focusRequester = remember {
        FocusRequester()
    }
    val isPasscodeError = status == PassCodeStatus.VALID || status == PassCodeStatus.VALID_IN_PROGRESS
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(id = R.string.switch_user_debug_screen_passcode_title),
            modifier = Modifier.padding(top = BFBTheme.dimens.paddingTop),
            color = BFBTheme.colors.text,
            style = BFBTheme.typography.bodyText
        )
        // The input takes six characters. Focus is requested again when it is lost, so the input
        // keeps hold of it.
        AuthenticationInput(
            length = 6,
            focusRequester = focusRequester,
            onFocusLost = {
                focusRequester.requestFocus()
            },
            showError = !isPasscodeError,
        ) { passcode ->
            onValueChange(passcode)
        }
    }
}

/**
 * Turns an exception into a dialog message. An Error shows its code and label, so code 404 with
 * label "Not found" reads "404: Not found". Any other exception shows its localized message, or
 * "Unknown error" when that is null. Both a dismiss request and the button call onDismissError.
 */
@Composable
private fun ErrorDialog(
    exception: Exception,
    onDismissError: () -> Unit
) {
    val error = exception as? Error
    val dialogContent = if (error != null) {
        "${error.code}: ${error.label}"
    } else exception.localizedMessage
    AlertDialog(
        onDismissRequest = { onDismissError() },
        buttons = {
            Button(onClick = { onDismissError() }) { }
        },
        title = {},
        text = {
            Text(text = dialogContent ?: "Unknown error")
        }
    )
}
