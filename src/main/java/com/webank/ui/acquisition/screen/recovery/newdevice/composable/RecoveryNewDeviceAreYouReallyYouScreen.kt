/*
 * Shows the recovery step that asks a user on a new device to confirm their identity: an
 * animation, a title, a subtitle and a continue button under a recovery top bar.
 * RecoveryNewDeviceAreYouReallyYouScreen wraps the stateless RecoveryAreYouReallyYouScreen, adding
 * analytics through the view model before handing each back, continue or client-service action to
 * the caller's callbacks. RecoveryAreYouReallyYouScreen lays out the scaffold and delegates the
 * body to DefaultContent, which only sees the continue callback.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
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
import com.webank.ui.acquisition.component.RecoveryFlowTopBar
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import com.webank.ui.acquisition.utils.BackButtonHandler

/**
 * Stateless layout, kept free of the view model so it can be previewed and reused; every user
 * action is forwarded straight to the given callbacks.
 */
@Composable
fun RecoveryAreYouReallyYouScreen(
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
) {

    Scaffold(
        topBar = {
            RecoveryFlowTopBar(
                onNavigateBack = navigateBack,
                onNavigateToClientService = onNavigateToClientService,
            )
        },
        bottomBar = {},
        content = { innerPadding ->
            Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                DefaultContent(onContinue)
            }
        },
    )
}

/**
 * View-model-aware entry point: it records the screen view once and wraps the back and continue
 * callbacks so each sends its analytics event before navigating.
 */
@Composable
fun RecoveryNewDeviceAreYouReallyYouScreen(
    viewModel: AccountRecoveryNewDeviceViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
) {

    // A constant key makes this run once per entry into composition, not on every recomposition,
    // so the screen view is tracked once per visit.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionRecoveryScreenTag.DeviceVerificationOverview)
    }

    // Built once and shared by BackButtonHandler and the top bar, so both back paths send the same
    // event with this screen's tag before calling navigateBack.
    val onNavigateBack = {
        viewModel.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionRecoveryScreenTag.DeviceVerificationOverview,
        )
        navigateBack()
    }

    BackButtonHandler {
        onNavigateBack.invoke()
    }

    RecoveryAreYouReallyYouScreen(
        navigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        onContinue = {
            viewModel.trackEvent(RecoveryEventTag.ActionRecoveryDeviceVerificationOverviewContinue, null)
            onContinue()
        },
    )
}

/**
 * Fills the screen with the theme background and the layout's horizontal padding.
 */
@Composable
private fun DefaultContent(onContinue: () -> Unit) {
    Surface(
        color = BFBTheme.colors.background,
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Layout.getHorizontalPadding()),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.wrapContentSize(Alignment.TopStart),
        ) {
            // The weight with fill set to true makes this column take all height left after the
            // button, which pushes the button to the bottom, while SpaceEvenly spreads the
            // animation and text block evenly inside that space.
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.Companion.weight(1f, true),
            ) {
                LottieImage(
                    rawRes = BFBTheme.animations.deviceVerification,
                    contentDesc = "",
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {

                    Text(
                        text = stringResource(R.string.register_new_device_you_really_you_main_text),
                        style = BFBTheme.typography.title,
                        modifier = Modifier,
                        color = BFBTheme.colors.primaryText,
                        textAlign = TextAlign.Center,
                    )

                    Text(
                        text = stringResource(R.string.register_new_device_you_really_you_sub_text),
                        style = BFBTheme.typography.body,
                        modifier = Modifier.padding(top = BFBTheme.spacing.textSpacing),
                        color = BFBTheme.colors.secondaryText,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // The button is measured first and gets its natural height; the weighted column above
            // it receives the rest.
            PrimaryButton(
                text = stringResource(R.string.register_new_device_you_really_you_button_text),
                modifier = Modifier.wrapContentSize(Alignment.BottomStart),
                onClick = onContinue,
            )

        }
    }
}

/**
 * Previews the stateless screen with no-op callbacks, so no view model is needed.
 */
@Composable
@Preview
private fun RecoveryAreYouReallyYouScreenPreview() {
    RecoveryAreYouReallyYouScreen(
        navigateBack = {},
        onNavigateToClientService = {},
        onContinue = {},
    )
}
