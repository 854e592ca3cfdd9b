/*
 * Shows the check-email step of registration: a title, an animation, a summary naming the address,
 * a button to open mail, a button that opens a bottom sheet for the emailed six-character code,
 * and a resend button driven by a timer. All state comes from the registrationState flow of
 * RegistrationViewModel. User actions call back into that view model through verifyUserToken and
 * resendEmailVerification, and the screen reacts when the state changes, moving on through
 * navigateNext once isCodeVerified turns VALID. The sheet is shown and hidden through a
 * ModalBottomSheetState in a remembered coroutine scope, and PasscodeView asks for keyboard focus
 * each time the sheet becomes visible.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.component.input.AuthenticationInput
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.passcode.PassCodeStatus
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.ui.acquisition.utils.BackButtonHandler
import kotlinx.coroutines.launch

/**
 * Tells the user to open the email just sent: the link verifies the address, or the code of the
 * email is typed in the sheet. Resending is allowed once the timer has run out.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun CheckEmailScreen(
    viewModel: RegistrationViewModel,
    onChangeEmailAddress: () -> Unit,
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
) {
    // With a constant key this effect runs once when the screen enters composition, not on
    // recomposition. It logs the screen view and starts the resend timer only when resendCount
    // reads -1; any other value leaves the timer untouched.
    LaunchedEffect(true) {
        viewModel.trackScreenView(AcquisitionRegistrationScreenTag.CheckEmail)
        if (viewModel.resendCount.value == -1) {
            viewModel.startResendTimer()
        }
    }
    // One lambda serves both the system back handler and the top bar, so either path logs the back
    // event before navigateBack runs.
    val onNavigateBack = {
        viewModel.trackBackEvent(AcquisitionRegistrationScreenTag.CheckEmail)
        navigateBack()
    }
    BackButtonHandler {
        onNavigateBack()
    }
    // Each new registrationState value recomposes the screen; the loading flag, code status, email
    // and resend fields read below all come from this one snapshot.
    val state by viewModel.registrationState.collectAsState()
    // Hidden as the initial value keeps the sheet closed until the enter-code button is pressed,
    // and skipHalfExpanded makes show() open it fully in one step.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // show() and hide() are suspend functions, so click callbacks launch them in this scope, which
    // is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The application context, not the activity, is handed to the open-email click handler.
    val context = LocalContext.current.applicationContext
    // A code verified in the sheet leads on like the link of the email.
    LaunchedEffect(state.isCodeVerified) {
        // The effect restarts each time isCodeVerified changes, and only VALID acts; hide()
        // suspends until the sheet has closed, so navigateNext runs after the sheet is gone.
        if (state.isCodeVerified == InputFieldStatus.VALID) {
            sheetState.hide()
            navigateNext()
        }
    }

    LoadingView(state.isLoading)
    // The sheet content is rebuilt from the latest state on each recomposition. A six-character
    // code goes to verifyUserToken with false as its second argument, and dismissing launches
    // hide(). The receiver passed in is the ColumnScope of the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            CheckEmailPasscodeSheetContent(
                state.emailCodeStatus,
                sheetState,
                { code -> viewModel.verifyUserToken(code, false) },
                { scope.launch { sheetState.hide() } }
            )(this)
        },
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
    ) {
        // Only the bottom inset from the Scaffold is applied to the column, and the large spacing
        // is then added on every side.
        Scaffold(
            modifier = Modifier.background(BFBTheme.colors.background, RectangleShape),
            topBar = { CheckEmailTopBar(onNavigateBack, onChangeEmailAddress)() },
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = padding.calculateBottomPadding())
                    .padding(BFBTheme.spacing.large),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    stringResource(R.string.check_email_screen_title),
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.title,
                )
                LottieImage(
                    Modifier.padding(top = BFBTheme.spacing.large),
                    BFBTheme.animations.checkEmail,
                    contentDesc = stringResource(R.string.icon_check_email),
                )
                // The address appears twice: it is formatted into the summary string and passed as
                // linkText, so that substring is styled with bodyLink while the rest uses body.
                LinkifiedText(
                    Modifier.padding(vertical = BFBTheme.spacing.medium),
                    stringResource(R.string.check_email_screen_summary_email, state.emailValue),
                    textStyle = BFBTheme.typography.body.toSpanStyle().copy(color = BFBTheme.colors.textPrimary),
                    linkText = state.emailValue,
                    linkStyle = BFBTheme.typography.bodyLink.toSpanStyle().copy(color = BFBTheme.colors.textPrimary),
                    textAlign = TextAlign.Center,
                )
                // The weighted spacer takes all the height left in the column, which pushes the
                // buttons to the bottom.
                Spacer(Modifier.weight(1f))
                PrimaryButton(
                    text = stringResource(R.string.check_email_screen_open_email),
                    onClick = ButtonContentOpenEmail({}, context),
                )
                // Opening the sheet only changes sheetState; PasscodeView then sees isVisible and
                // requests focus.
                SecondaryButton(
                    modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                    text = stringResource(R.string.check_email_screen_enter_code),
                    onClick = { scope.launch { sheetState.show() } },
                )
                // After the fifth resend no more emails are sent.
                if (!state.isEmailMaxRequest) {
                    // canResendEmail drives both the label and the enabled flag, so a disabled
                    // button always shows the countdown. For example, with resendEmailTimerSeconds
                    // at 30, the timer string is formatted with 30 and the button cannot be
                    // clicked until the flag turns true.
                    SecondaryButton(
                        modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                        text = if (state.canResendEmail) {
                            stringResource(R.string.check_email_screen_resend)
                        } else {
                            stringResource(R.string.check_email_screen_resend_timer, state.resendEmailTimerSeconds)
                        },
                        enabled = state.canResendEmail,
                        onClick = { viewModel.resendEmailVerification() },
                    )
                }
            }
        }
    }
}

/**
 * The sheet where the code of the email is typed; a wrong code shows an error.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PasscodeView(
    passCodeStatus: PassCodeStatus,
    sheetState: ModalBottomSheetState,
    onTextChanged: (String) -> Unit,
    onSheetDismiss: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the instance given to the input
    // is the same one focused below.
    val focusRequester = remember { FocusRequester() }
    TitleBottomSheetContainer(
        title = stringResource(R.string.check_email_screen_enter_code),
        onDismiss = onSheetDismiss,
    ) {
        // The input takes six characters with isPassword false. showError and the ErrorText below
        // share the NOT_THE_SAME check, so a mismatch marks the field and shows the message
        // together. Partial codes never reach onTextChanged.
        AuthenticationInput(
            length = 6,
            focusRequester = focusRequester,
            modifier = Modifier.fillMaxWidth().padding(top = BFBTheme.spacing.medium),
            isPassword = false,
            showError = passCodeStatus == PassCodeStatus.NOT_THE_SAME,
            onInputUpdated = { code ->
                // The code is checked once all six characters are typed.
                if (code.length == 6) onTextChanged(code)
            }
        )
        if (passCodeStatus == PassCodeStatus.NOT_THE_SAME) {
            ErrorText(
                modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                text = stringResource(R.string.pass_code_screen_code_error),
            )
        }
    }
    // Focus is asked for only while the sheet is shown.
    if (sheetState.isVisible) {
        // This effect enters composition when isVisible turns true and leaves when it turns false,
        // so focus is requested once per opening of the sheet. onDispose is empty because there is
        // nothing to undo.
        DisposableEffect(Unit) {
            focusRequester.requestFocus()
            onDispose { }
        }
    }
}
