/*
 * Shows the one-time-code step of non-biometric account recovery and passes its results back to
 * the caller. The entry composable gives the view model the two identifiers and tracks the screen
 * once, then collects its UI state. It turns one-shot success and error events into the caller's
 * callbacks. The scaffold draws a loading overlay, a top bar and the content. In the content, a
 * six-digit input takes its enabled state, error styling and keyboard visibility from
 * otpErrorStatus, and sends digit changes and focus back to the view model.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.common_ui_compose.events.EventEffectWithContent
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.input.AuthenticationInput
import com.webank.design_system.component.text.SpannedText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.RecoveryFlowTopBar
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.model.OtpErrorStatus
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.model.OtpVerificationUIState
import com.webank.ui.acquisition.utils.BackButtonHandler

@Composable
internal fun NonBiometricRecoveryOtpVerificationScreen(
    viewModel: NonBiometricRecoveryOtpVerificationViewModel,
    userUid: String,
    identificationToken: String,
    navigateBack: () -> Unit,
    navigateToCustomerService: () -> Unit,
    onOtpValidationSuccess: (passcode: String) -> Unit,
    onError: (Exception) -> Unit,
) {
    // Keyed on Unit, this runs once when the screen enters composition and not on recomposition,
    // so a later change to userUid or identificationToken never reaches the view model.
    LaunchedEffect(Unit) {
        viewModel.firstIdentifier = userUid
        viewModel.secondIdentifier = identificationToken
        viewModel.activityTracker.trackScreen(AcquisitionRecoveryScreenTag.NonBioRecoveryOtpVerification)
    }

    BackButtonHandler { navigateBack() }

    // The state is collected only while the lifecycle is at least STARTED, so updates made in the
    // background appear when the screen returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The success event carries the validated passcode to the caller, and onConsumed reports back
    // to the view model so it can mark the event handled.
    EventEffectWithContent(
        event = uiState.onOtpValidationSuccess,
        onConsumed = viewModel::onOtpValidationSuccessTriggered,
        content = { passcode -> onOtpValidationSuccess(passcode) },
    )
    // Errors take the same path as success, but carry an Exception that goes to onError.
    EventEffectWithContent(
        event = uiState.onOtpValidationError,
        onConsumed = viewModel::onOtpValidationFailedTriggered,
        content = { error -> onError(error) },
    )

    NonBiometricRecoveryOtpVerificationScaffold(
        state = uiState,
        onOtpCodeUpdated = viewModel::onOtpCodeUpdated,
        onOtpInputClicked = viewModel::onOtpInputClicked,
        navigateBack = navigateBack,
        navigateToCustomerService = navigateToCustomerService,
    )
}

@Composable
fun NonBiometricRecoveryOtpVerificationScaffold(
    state: OtpVerificationUIState,
    onOtpCodeUpdated: (String) -> Unit,
    onOtpInputClicked: () -> Unit,
    navigateBack: () -> Unit,
    navigateToCustomerService: () -> Unit,
) {
    // The loading view sits outside the Scaffold and is driven only by isLoading, so it is drawn
    // alongside the whole layout instead of inside the padded content.
    LoadingView(state.isLoading)

    Scaffold(
        topBar = { RecoveryFlowTopBar(navigateBack, navigateToCustomerService) },
        bottomBar = {},
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            NonBiometricRecoveryOtpVerificationContent(
                state = state,
                onOtpCodeUpdated = onOtpCodeUpdated,
                onOtpInputClicked = onOtpInputClicked,
            )
        }
    }
}

@Composable
fun NonBiometricRecoveryOtpVerificationContent(
    state: OtpVerificationUIState,
    onOtpCodeUpdated: (String) -> Unit,
    onOtpInputClicked: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the effect below always targets
    // the input it is attached to.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Any non-null status counts as an error, but only TOO_MANY_ATTEMPTS disables input. For
    // example, WRONG_CODE gives isError true and input enabled, and null gives isError false and
    // input enabled.
    val isError = state.otpErrorStatus != null
    val enableOtpInput = state.otpErrorStatus != OtpErrorStatus.TOO_MANY_ATTEMPTS
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Layout.getHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.recovery_non_bio_otp_verification_title_text),
            color = BFBTheme.colors.titleText,
            style = BFBTheme.typography.title,
        )
        Text(
            modifier = Modifier.padding(top = BFBTheme.dimens.textSpacing),
            text = stringResource(R.string.recovery_non_bio_otp_verification_main_text),
            color = BFBTheme.colors.bodyText,
            style = BFBTheme.typography.body,
        )
        // The input is fixed at six digits, and every change is forwarded as the whole current
        // passcode string.
        AuthenticationInput(
            length = 6,
            showError = isError,
            enabled = enableOtpInput,
            modifier = Modifier.padding(top = BFBTheme.dimens.inputSpacing),
            focusRequester = focusRequester,
            clearOnReset = state.resetOtpCode,
            onInputUpdated = { passcode ->
                onOtpCodeUpdated(passcode)
            },
            onFocusGained = { onOtpInputClicked() },
        )
        // Keep the keyboard open while the input is usable, close it once attempts are exhausted
        LaunchedEffect(state.otpErrorStatus) {
            // The effect restarts on each otpErrorStatus change, including the first composition
            // with null, so the keyboard opens and the input takes focus as soon as the screen
            // appears. It does so again after a wrong or expired code.
            if (enableOtpInput) {
                keyboardController?.show()
                focusRequester.requestFocus()
            } else {
                // The keyboard controller can be null when none is available, hence the safe
                // calls.
                keyboardController?.hide()
            }
        }
        AnimatedVisibility(visible = isError) {
            // AnimatedVisibility keeps its content composed while the exit animation plays, so the
            // status can already be null here. The null branch then renders no text.
            val errorText = when (state.otpErrorStatus) {
                // A wrong code and an expired code share the same message.
                OtpErrorStatus.WRONG_CODE,
                OtpErrorStatus.CODE_EXPIRED -> Pair(
                    stringResource(R.string.recovery_non_bio_otp_verification_incorrect_otp_error_text),
                    stringResource(R.string.recovery_non_bio_otp_verification_incorrect_otp_error_bold_text),
                )
                OtpErrorStatus.TOO_MANY_ATTEMPTS -> Pair(
                    stringResource(R.string.recovery_non_bio_otp_verification_too_many_attempts_error_text),
                    stringResource(R.string.recovery_non_bio_otp_verification_too_many_attempts_error_bold_text),
                )
                null -> null
            }

            // The second string of the pair is the part styled with highlightStyle inside the
            // first.
            errorText?.let {
                // Both styles use the error colour, so the highlighted part differs from the rest
                // only in its bold typography.
                SpannedText(
                    modifier = Modifier.padding(top = BFBTheme.dimens.errorSpacing),
                    text = it.first,
                    textStyle = BFBTheme.typography.errorBody.copy(color = BFBTheme.colors.errorText).toSpanStyle(),
                    highlights = arrayOf(it.second),
                    highlightStyle = BFBTheme.typography.errorBodyBold.copy(color = BFBTheme.colors.errorText).toSpanStyle(),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun NonBiometricRecoveryOtpVerificationScreenPreview() {
    // The preview uses WRONG_CODE to show the error message with the input still enabled. Every
    // callback is a no-op and the other state fields keep their defaults.
    NonBiometricRecoveryOtpVerificationScaffold(
        state = OtpVerificationUIState(
            otpErrorStatus = OtpErrorStatus.WRONG_CODE,
        ),
        onOtpCodeUpdated = {},
        onOtpInputClicked = {},
        navigateBack = {},
        navigateToCustomerService = {},
    )
}
