/*
 * Holds two PassCodeScreen overloads. The view-model overload collects passcodeState, logs the
 * screen and back events, and hosts the stateless overload. The stateless overload draws the
 * title, the subtitle, the shared PasscodeView and the error text from a PasscodeState, and hands
 * each input to a callback. Registration and recovery can therefore share the layout and differ
 * only in isRecover and in what the callback does. After each validation, the view-model overload
 * reads the view model's mutable state directly to decide whether to go on.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import com.bforbank.android.R
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.passcode.PassCodeStatus
import com.webank.ui.acquisition.component.RegistrationTopBar
import com.webank.ui.acquisition.screen.common.PasscodeView
import com.webank.ui.acquisition.screen.recovery.account.model.PasscodeState
import com.webank.ui.acquisition.utils.BackButtonHandler

/**
 * First passcode of the registration: each input is checked by the view model, and a valid code
 * leads to the confirmation.
 */
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun PassCodeScreen(
    viewModel: RegistrationViewModel,
    navigateBack: () -> Unit,
    onBack: () -> Unit,
    navigateNext: () -> Unit,
) {
    // The collected state recomposes the inner screen with each new passcode status.
    val passcodeState by viewModel.passcodeState.collectAsState()
    // The constant key logs the screen view once per entry into composition.
    LaunchedEffect(true) {
        viewModel.trackScreenView(AcquisitionRegistrationScreenTag.PasscodeCreation)
    }
    // Both the system back and the top bar use this lambda, so the back event is always logged
    // before navigateBack.
    val onNavigateBack = {
        viewModel.trackBackEvent(AcquisitionRegistrationScreenTag.PasscodeCreation)
        navigateBack()
    }
    BackButtonHandler {
        onNavigateBack()
    }
    // backgroundSecondary is set on the Scaffold, while the inner Surface draws its own default
    // background.
    Scaffold(
        modifier = Modifier.background(BFBTheme.colors.backgroundSecondary, RectangleShape),
        topBar = { RegistrationTopBar(onNavigateBack, onBack) },
    ) { padding ->
        Box(modifier = Modifier.padding(bottom = padding.calculateBottomPadding())) {
            // After validatePassCode, the callback reads mutablePasscodeState.value instead of the
            // collected passcodeState, which would only change on a later recomposition. It
            // navigates only if the status is already VALID when validatePassCode returns.
            PassCodeScreen(
                state = passcodeState,
                validatePasscode = {
                    viewModel.validatePassCode(it)
                    if (viewModel.mutablePasscodeState.value.passcodeStatus == PassCodeStatus.VALID) {
                        navigateNext()
                    }
                },
            )
        }
    }
}

/**
 * The passcode input with its title; repeated or consecutive digits show an error. Registration
 * and recovery share it, recovery with its own title.
 */
@Composable
@ExperimentalComposeUiApi
fun PassCodeScreen(
    state: PasscodeState,
    isRecover: Boolean = false,
    validatePasscode: (String) -> Unit,
) {
    // The status is read once per composition and drives both the input and the error text.
    val status = state.passcodeStatus
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(BFBTheme.spacing.large)
    ) {
        // wrapContentSize with TopCenter keeps the column at the top center of the padded Surface.
        Column(
            modifier = Modifier.wrapContentSize(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isRecover only switches the title resource. The subtitle, the input and the error
            // text are the same for both flows.
            Text(
                text = stringResource(
                    id = if (isRecover) R.string.pass_code_screen_recovery_title else R.string.pass_code_screen_title
                ),
                color = BFBTheme.colors.primary,
                style = BFBTheme.typography.title,
            )
            Text(
                text = stringResource(id = R.string.pass_code_screen_subtitle),
                modifier = Modifier.padding(top = BFBTheme.spacing.large),
                color = BFBTheme.colors.secondary,
                style = BFBTheme.typography.body,
            )
            // The explicit import takes precedence over the same-package PasscodeView declared in
            // CheckEmailScreen.kt, so this call goes to the common PasscodeView with its status
            // and callback parameters.
            PasscodeView(status = status, callback = validatePasscode)
            // Only REPEATED_CHARACTERS and CONSECUTIVE_CHARACTERS show this text. Any other
            // status, VALID or NOT_THE_SAME included, keeps it hidden, and changes between those
            // states animate in and out.
            AnimatedVisibility(
                visible = status == PassCodeStatus.REPEATED_CHARACTERS ||
                    status == PassCodeStatus.CONSECUTIVE_CHARACTERS,
            ) {
                ErrorText(
                    modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                    text = stringResource(id = R.string.pass_code_screen_error),
                )
            }
        }
    }
}
