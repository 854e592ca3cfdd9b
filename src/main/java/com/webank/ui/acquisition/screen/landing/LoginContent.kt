/*
 * Renders the login part of the landing screen from a LandingPageViewModel. LoginView tracks the
 * screen, shows the loading view and the biometric settings dialog, then picks an email step or a
 * six-digit passcode step based on isUserRegistered. LoginEmail checks the typed text with
 * Patterns.EMAIL_ADDRESS and enables Continue, which calls getUser, only for a non-blank match.
 * LoginPasscode keeps the typed digits in local state and starts authentication once six are
 * entered. It also shows one of three error messages. State comes from the view model's LiveData
 * values and its uiState flow, and user actions go back through view model methods.
 */
package com.webank.ui.acquisition.screen.landing

import android.util.Patterns
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.livedata.observeAsState
import com.bforbank.android.R
import com.webank.analytics.core.model.screen.AcquisitionLandingScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.dialog.BiometricSettingsDialog
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.AuthenticationInput
import com.webank.design_system.component.input.TextInput
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.screenTopPadding
import com.webank.ui.acquisition.screen.onboarding.registration.openBiometricSettings

/**
 * Shows a ghost button with the biometrics icon that animates in and out as visible changes; the
 * caller supplies the click action.
 */
@Composable
fun LaunchBiometricButton(visible: Boolean, onClick: () -> Unit) {
    AnimatedVisibility(visible = visible) {
        GhostButton(
            text = stringResource(R.string.login_with_biometrics_button),
            leftIcon = R.drawable.ic_biometrics_login,
            onClick = onClick
        )
    }
}

@ExperimentalComposeUiApi
@Composable
fun LoginEmail(
    viewModel: LandingPageViewModel,
    modifier: Modifier
) {
    // The passcodeText LiveData is read as state starting from an empty string, then cast to
    // MutableState so it can be handed to TextInput as the field's value holder.
    val emailState = viewModel.passcodeText.observeAsState("") as MutableState<String>
    // Recomputed on every recomposition from the current text, so the error flag and the Continue
    // button always follow the latest input.
    val emailMatchResult = Patterns.EMAIL_ADDRESS.matcher(emailState.value).matches()
    Spacer(modifier = Modifier.padding(top = screenTopPadding))
    Column(
        modifier = modifier.padding(horizontal = Layout.getHorizontalPadding())
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.End
    ) {
        Column {
            Image(
                painter = painterResource(id = R.drawable.logo_landing),
                contentDescription = stringResource(id = R.string.content_description_logo_app),
            )
            TextInput(
                emailState,
                KeyboardType.Email,
                Modifier.padding(
                    top = BFBTheme.dimens.paddingLarge,
                    bottom = BFBTheme.dimens.paddingMedium
                ),
                placeholder = stringResource(id = R.string.login_page_placeholder),
                isError = !emailMatchResult && emailState.value.isNotBlank()
            )
            Box(modifier = Modifier.fillMaxSize()) {
                GhostButton(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.Center)
                        .padding(top = BFBTheme.dimens.paddingSmall),
                    text = stringResource(id = R.string.authentication_view_forget_passcode),
                    colorState = ColorState(
                        active = BFBTheme.colors.primary,
                        disabled = BFBTheme.colors.primary.copy(0.3f)
                    ),
                    contentColorState = ColorState(active = BFBTheme.colors.onPrimary)
                ) {}
            }
        }
        // Continue needs both a non-blank text and a pattern match. The click passes no arguments
        // to getUser.
        PrimaryButton(
            modifier = Modifier
                .padding(
                    start = Layout.getHorizontalPadding(),
                    end = Layout.getHorizontalPadding()
                )
                .wrapContentSize(Alignment.BottomStart),
            leadingIcon = R.drawable.ic_arrow_next,
            text = stringResource(id = R.string.common_continue),
            enabled = emailState.value.isNotBlank() && emailMatchResult,
            onClick = { viewModel.getUser() }
        )
    }
}

@ExperimentalComposeUiApi
@Composable
fun LoginPasscode(
    model: LandingPageViewModel,
    isError: Boolean,
    modifier: Modifier,
    onForgetPasscode: () -> Unit,
    hasUnknownError: Boolean
) {
    Spacer(modifier = Modifier.padding(top = screenTopPadding))
    Column(
        modifier = modifier.padding(Layout.getHorizontalPadding())
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Set from loginSuccessEvent values and on focus loss; while true, the effect at the end
        // of the column refocuses the input and shows the keyboard.
        var isRetryPasscode by remember { mutableStateOf(false) }
        var errorState by remember { mutableStateOf(false) }
        // Mirrors the digits typed so far. A length of 6 is the gate for both the error highlight
        // and the error messages.
        var passcodeViewState by remember { mutableStateOf("") }
        // keyboard focus
        val focusRequester = remember { FocusRequester() }
        val keyboard = LocalSoftwareKeyboardController.current

        val lifecycleOwner = LocalLifecycleOwner.current
        // Observes loginSuccessEvent with the composition's lifecycle owner and removes the
        // observer on dispose or when the owner changes, so recompositions do not stack observers.
        // Each emitted value is copied into isRetryPasscode.
        DisposableEffect(lifecycleOwner) {
            val observer = Observer<Boolean> {
                isRetryPasscode = it
            }
            model.loginSuccessEvent.observe(lifecycleOwner, observer)
            onDispose { model.loginSuccessEvent.removeObserver(observer) }
        }

        // Collected only while the lifecycle is at least STARTED; its userName fills the welcome
        // title below.
        val modelState = model.uiState.collectAsStateWithLifecycle()
        val text = stringResource(R.string.login_welcome_title_with_name, modelState.value.userName)

        // passcodeVisible is used here as the blocked flag, starting at false. When it is true,
        // the input is disabled and the blocked message takes priority over the others.
        val isBlocked by model.passcodeVisible.observeAsState(false)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = R.drawable.logo_landing),
                contentDescription = stringResource(id = R.string.content_description_logo_app),
            )
            Text(
                text = text, modifier = Modifier.padding(
                    top = BFBTheme.dimens.paddingLarge,
                    bottom = BFBTheme.dimens.paddingMedium
                ),
                color = BFBTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.title
            )
            Box(modifier = Modifier.fillMaxSize().padding(top = BFBTheme.dimens.paddingMedium)) {
                // The error highlight shows when blocked, or when isError is set and a full
                // six-digit entry is present. A partial entry typed after a failure is therefore
                // not highlighted.
                AuthenticationInput(
                    length = 6,
                    focusRequester = focusRequester,
                    showError = isBlocked == true || (isError && passcodeViewState.length == 6),
                    enabled = isBlocked != true,
                    onFocusLost = {
                        if (hasUnknownError || isError) {
                            // After an error, losing focus clears a complete entry so a fresh
                            // passcode can be typed. isRetryPasscode is set either way; if it was
                            // already true, the refocus effect does not run again because its key
                            // is unchanged.
                            if (passcodeViewState.length == 6) {
                                errorState = true
                                passcodeViewState = ""
                            }
                        }
                        isRetryPasscode = true
                    },
                    onInputUpdated = { value ->
                        passcodeViewState = value
                        errorState = false
                        if (value.length == 6) {
                            // Authentication starts each time the value reaches six digits. For
                            // example, typing 1 through 6 calls
                            // launchPasscodeAuthentication("123456"), while shorter values are
                            // only stored.
                            model.launchPasscodeAuthentication(value)
                        }
                    }
                )
            }
            // Visible when blocked, or after an error once six digits are in. The when picks the
            // first matching case, so blocked outranks the unknown error, which in turn outranks
            // the forget-passcode error.
            AnimatedVisibility(visible = (isBlocked == true || ((isError || hasUnknownError) && passcodeViewState.length == 6))) {
                when {
                    isBlocked == true -> {
                        ErrorText(
                            text = stringResource(id = R.string.authentication_view_blocked_error),
                            modifier = Modifier.padding(top = BFBTheme.dimens.paddingSmall)
                        )
                    }

                    hasUnknownError -> {
                        ErrorText(
                            text = stringResource(id = R.string.authentication_view_status_account_unknown_error),
                            modifier = Modifier.padding(top = BFBTheme.dimens.paddingSmall)
                        )
                    }

                    else -> {
                        ErrorText(
                            text = stringResource(id = R.string.authentication_view_forget_passcode_error),
                            modifier = Modifier.padding(top = BFBTheme.dimens.paddingSmall)
                        )
                    }
                }
            }

            Box(modifier = Modifier.fillMaxSize()) {
                GhostButton(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.Center)
                        .padding(top = BFBTheme.dimens.paddingSmall),
                    text = stringResource(id = R.string.authentication_view_forget_passcode),
                ) {
                    // What the tap leads to is decided by the caller through onForgetPasscode.
                    onForgetPasscode()
                }
            }
            // request focus and show the keyboard when a retry is needed
            if (isRetryPasscode) {
                // Keyed on the flag. Because the if removes the effect while the flag is false,
                // each switch from false to true adds it again and repeats the focus request and
                // keyboard show. keyboard may be null, in which case only focus is requested.
                LaunchedEffect(isRetryPasscode) {
                    focusRequester.requestFocus()
                    keyboard?.show()
                }
            }
        }
    }
    // biometric login button
    val isBiometricPromptVisible =
        model.biometricPromptVisible.observeAsState(false).value
    // Placed after the outer Column, so it sits outside that column's scroll area. Visibility
    // follows biometricPromptVisible, and a tap asks the view model to open the biometrics dialog.
    LaunchBiometricButton(isBiometricPromptVisible) {
        model.openBiometricsDialog()
    }
}

@ExperimentalComposeUiApi
@Composable
fun LoginView(
    modifier: Modifier,
    viewModel: LandingPageViewModel,
    isLoading: Boolean,
    hasUnknownError: Boolean,
    navigateToPasscodeRecovery: () -> Unit,
    isBlocked: Boolean
) {
    val context = LocalContext.current
    // Emitted first, ahead of the dialog and the login step.
    LoadingView(isLoading)
    // A null or false value hides the dialog. Dismissing posts false back to the same LiveData,
    // and confirming calls openBiometricSettings with the current context.
    val isBiometricsError = viewModel.biometricFallbackRequired.observeAsState().value
    BiometricSettingsDialog(
        showDialog = isBiometricsError == true,
        onDismissDialog = { viewModel.biometricFallbackRequired.postValue(false) },
        onConfirmDialog = { openBiometricSettings(context) }
    )
    // Keyed on a constant, so the screen is tracked once when LoginView enters composition rather
    // than on every recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.analyticsTracker.trackScreen(AcquisitionLandingScreenTag.Login)
    }
    val isUserRegistered = viewModel.isUserRegistered.observeAsState().value

    // A null value counts as not registered, so the email step shows until the LiveData holds
    // true. In the passcode call, hasUnknownError is passed as isError and isBlocked is passed as
    // hasUnknownError.
    if (isUserRegistered != true)
        LoginEmail(viewModel, modifier)
    else
        LoginPasscode(model = viewModel, isError = hasUnknownError, modifier = modifier, onForgetPasscode = navigateToPasscodeRecovery, hasUnknownError = isBlocked)
}
