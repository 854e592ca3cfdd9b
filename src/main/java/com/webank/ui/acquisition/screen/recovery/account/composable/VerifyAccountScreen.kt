/*
 * Drives the account check of the new-device recovery from verifyAccountStateFlow. While
 * inputState is EMAIL it shows an email field checked against Android's email pattern; otherwise
 * it shows a six-digit passcode input. Email edits are written straight into verifyAccountFlow,
 * Continue calls getUserByEmail, and a complete passcode calls validatePasscode. Results come back
 * through three LiveData events, each mapped to one navigation or error callback, and the
 * forgot-passcode link hands the typed email to the caller.
 */
package com.webank.ui.acquisition.screen.recovery.account.composable

import android.util.Patterns
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.AuthenticationInput
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.VerifyAccountTopBar
import com.webank.ui.acquisition.screen.recovery.account.model.InputState
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import kotlinx.coroutines.flow.update

/**
 * First step of the new-device recovery: the account's email, then its passcode. A passcode that
 * already carries the identification factor goes to the biometric step, any other valid one to
 * the identity check.
 */
@Composable
fun VerifyAccountScreen(
    viewModel: AccountRecoveryNewDeviceViewModel,
    navigateBack: () -> Unit,
    onPasscodeValidated: () -> Unit,
    onIdentificationValidated: () -> Unit,
    onForgotPasscode: (String) -> Unit,
    onError: (Exception) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // emitted in the background reaches the screen on return.
    val state by viewModel.verifyAccountStateFlow.collectAsStateWithLifecycle()
    val owner = LocalLifecycleOwner.current
    // Each event observer is bound to the composition's lifecycle owner and forwards the event to
    // its callback. The passcode event goes to the biometric path, and the identification event
    // goes to the identity check.
    viewModel.passcodeValidatedEvent.observe(owner) { onPasscodeValidated() }
    viewModel.identificationTokenEvent.observe(owner) { onIdentificationValidated() }
    viewModel.errorEvent.observe(owner) { onError(it) }
    // Remembering the requester keeps the one attached to the passcode input across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    LoadingView(state.isLoading)
    Scaffold(topBar = { VerifyAccountTopBar(navigateBack) }) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding).padding(BFBTheme.spacing.medium)) {
            // The screen shows one step at a time. Which step appears is decided only by
            // inputState in the view model's state.
            if (state.inputState == InputState.EMAIL) {
                val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(state.emailValue).matches()
                // isError also requires a non-blank value, so an empty field shows no error while
                // Continue stays disabled. Each keystroke copies the state with the new
                // emailValue.
                TextField(
                    value = state.emailValue,
                    onValueChange = { email -> viewModel.verifyAccountFlow.update { it.copy(emailValue = email) } },
                    placeholder = { Text(stringResource(R.string.login_page_placeholder)) },
                    isError = !isEmailValid && state.emailValue.isNotBlank(),
                )
                // The button is enabled only for a matching email, so getUserByEmail is never
                // called from here with text that fails the pattern.
                PrimaryButton(
                    modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                    text = stringResource(R.string.common_continue),
                    enabled = isEmailValid,
                    onClick = { viewModel.getUserByEmail() },
                )
            } else {
                Text(text = stringResource(R.string.authentication_view_title), style = BFBTheme.typography.titleStyle)
                // Shorter inputs are ignored, and validatePasscode is called each time the input
                // reaches six characters.
                AuthenticationInput(
                    length = 6,
                    focusRequester = focusRequester,
                    showError = state.isPasscodeError,
                    onInputUpdated = { passcode -> if (passcode.length == 6) viewModel.validatePasscode(passcode) },
                )
                // The error content comes from VerifyAccountSingletons.verifyAccountLambda,
                // invoked with the AnimatedVisibility scope as its receiver. It is shown and
                // hidden by the same isPasscodeError flag that turns the input red.
                AnimatedVisibility(visible = state.isPasscodeError) { VerifyAccountSingletons.verifyAccountLambda(this) }
                // The email typed in the first step is passed on, so the forgot-passcode flow
                // starts with the address already known.
                Text(
                    text = stringResource(R.string.authentication_view_forget_passcode),
                    modifier = Modifier
                        .padding(top = BFBTheme.spacing.medium)
                        .clickable { onForgotPasscode(state.emailValue) },
                )
            }
        }
    }
}
