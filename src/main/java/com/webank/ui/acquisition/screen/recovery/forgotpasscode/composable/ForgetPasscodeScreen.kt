/*
 * Shows the forgotten-passcode recovery screen: an illustration, a headline, a description and a
 * start button under a closable top bar. ForgetPasscodeScreen owns the view model, reports the
 * screen view and both user actions to analytics, and disables the back press. It hands plain
 * callbacks to ForgetPasscodeScaffold, which lays out the bar and places DefaultContent inside the
 * scaffold's padding. Because the scaffold and content take only lambdas, the preview can render
 * them with no view model.
 */
package com.webank.ui.acquisition.screen.recovery.forgotpasscode.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.RecoveryEventTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.ClosableTopBar
import com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel.ForgotPasscodeViewModel
import com.webank.ui.acquisition.utils.BackButtonHandler

@ExperimentalComposeUiApi
@Composable
fun ForgetPasscodeScreen(
    viewModel: ForgotPasscodeViewModel,
    closeTopBar: () -> Unit,
    navigateNext: () -> Unit
) {
    // The constant key starts this effect only once each time the screen enters composition, so
    // the screen view is tracked once rather than on every recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.trackScreen(AcquisitionRecoveryScreenTag.ForgetPasscode)
    }

    // Back press does nothing on this screen
    BackButtonHandler { }

    // Closing tracks the back event with this screen's tag before it calls closeTopBar. Continuing
    // navigates first and then tracks its event with a null screen tag.
    ForgetPasscodeScaffold(
        onCloseTopBar = {
            viewModel.trackEvent(
                BackEventTag.CAActionBackEventTag,
                AcquisitionRecoveryScreenTag.ForgetPasscode
            )
            closeTopBar()
        },
        navigateNext = {
            navigateNext()

            viewModel.trackEvent(RecoveryEventTag.ActionForgetPasscodeContinue, null)
        }
    )
}

/**
 * Takes only callbacks and no view model, so the preview below can render it without analytics.
 */
@ExperimentalComposeUiApi
@Composable
fun ForgetPasscodeScaffold(
    onCloseTopBar: () -> Unit,
    navigateNext: () -> Unit
) {
    Scaffold(
        topBar = {
            ClosableTopBar(onCloseTopBar = onCloseTopBar)
        },
        bottomBar = {},
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                DefaultContent(navigateNext)
            }
        }
    )
}
@Composable
private fun DefaultContent(navigateNext: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Layout.getHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieImage(rawRes = R.raw.illustration_forgot_password, contentDesc = "")

        Text(
            text = stringResource(id = R.string.recovery_forget_passcode),
            modifier = Modifier.padding(top = BFBTheme.spacing.medium),
            color = BFBTheme.colors.text,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.headline
        )

        Text(
            text = stringResource(id = R.string.recovery_forget_passcode_description),
            modifier = Modifier.padding(top = BFBTheme.spacing.large),
            color = BFBTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body
        )

        // fillMaxHeight takes the height the column has left below the two texts. wrapContentSize
        // then places the button at the bottom-start of that space, so it sits at the foot of the
        // screen instead of right under the description.
        PrimaryButton(
            modifier = Modifier
                .padding(top = BFBTheme.spacing.small)
                .fillMaxHeight()
                .wrapContentSize(Alignment.BottomStart),
            text = stringResource(id = R.string.recovery_forget_passcode_button_start),
            onClick = {
                navigateNext()
            }
        )
    }
}

// Preview
@OptIn(ExperimentalComposeUiApi::class)
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ForgetPasscodeScreenPreview() {
    // No-op lambdas stand in for navigation, so taps in the preview trigger no tracking or screen
    // change.
    ForgetPasscodeScaffold(
        onCloseTopBar = {},
        navigateNext = {}
    )
}
