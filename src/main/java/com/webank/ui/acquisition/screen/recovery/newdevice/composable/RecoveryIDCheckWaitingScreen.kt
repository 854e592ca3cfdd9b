/*
 * Shows a waiting screen while an identity liveness check is verified during account recovery on a
 * new device, and passes the result back to the caller. RecoveryIDCheckWaitingScreen connects the
 * view model to the UI. It starts verification once, forwards error events and liveness results to
 * its callbacks, and reads the button's enabled flag from UI state. RecoveryScaffold places
 * RecoveryTopBar above DefaultContent, and the content's button runs verification again. The
 * preview renders the scaffold alone, with the button enabled and no-op callbacks.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.common_ui_compose.ui.component.topbar.TopNav
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.recovery.newdevice.model.VerifyLivenessCheckActionState
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel

@Composable
fun RecoveryIDCheckWaitingScreen(
    viewModel: AccountRecoveryNewDeviceViewModel,
    onCloseTopBar: () -> Unit,
    onContinue: (Boolean) -> Unit,
    onError: (Exception) -> Unit,
) {
    // An empty handler that stays enabled consumes system back presses, so back does nothing while
    // this screen is shown.
    BackHandler(enabled = true) { }
    // observe runs on every recomposition, so the Observer is remembered per onError instance.
    // Re-adding the same observer for the same owner is ignored, while a fresh instance each time
    // would register again and call onError several times per event.
    viewModel.errorEvent.observe(LocalLifecycleOwner.current, remember(onError) {
        Observer<Exception> { onError(it) }
    })
    // Each liveness check result is reduced to its success flag before it reaches onContinue,
    // remembered per onContinue for the same reason as the error observer.
    viewModel.livenessCheckActionEvents.observe(LocalLifecycleOwner.current, remember(onContinue) {
        Observer<VerifyLivenessCheckActionState> { onContinue(it.success) }
    })
    // Keyed on Unit, so verification starts once when the screen enters composition and not on
    // later recompositions.
    LaunchedEffect(Unit) {
        viewModel.verifyLivenessCheck()
    }
    // The state is collected with lifecycle awareness, so verifyButtonEnabled updates only while
    // the lifecycle is at least started. The same verify call is reused as the button's retry
    // action.
    RecoveryScaffold(
        enabled = viewModel.livenessCheckUiState.collectAsStateWithLifecycle().value.verifyButtonEnabled,
        onCloseTopBar = onCloseTopBar,
        onRefreshScreen = {
            viewModel.verifyLivenessCheck()
        },
    )
}

@Composable
fun RecoveryScaffold(
    enabled: Boolean,
    onCloseTopBar: () -> Unit,
    onRefreshScreen: () -> Unit,
) {
    Scaffold(
        topBar = {
            RecoveryTopBar(
                title = stringResource(R.string.recovery_topbar_title),
                onCloseTopBar = onCloseTopBar,
            )
        },
        bottomBar = {
        },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                // Only the bottom inner padding is applied around the content.
                DefaultContent(
                    enabled = enabled,
                    onClick = onRefreshScreen,
                )
            }
        },
    )
}

@Composable
fun RecoveryTopBar(
    title: String,
    onCloseTopBar: () -> Unit,
) {
    // The single action shows the client service icon but calls onCloseTopBar. The lambda is
    // remembered per callback, so TopNav receives a stable action across recompositions.
    TopNav(
        title = title,
        actions = listOf(
            TopBarAction(
                R.drawable.ic_client_service,
                remember(onCloseTopBar) { { onCloseTopBar() } },
            ),
        ),
    )
}

@Composable
private fun DefaultContent(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Fills the whole screen inside the layout's horizontal padding, on the theme background.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Layout.getHorizontalPadding()),
        color = BFBTheme.colors.background,
    ) {
        // The outer column stacks the text block above the button; the weighted spacer below makes
        // it take the full available height.
        Column(
            modifier = Modifier.wrapContentSize(align = Alignment.TopStart),
        ) {
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.recovery_new_device_waiting_screen_title),
                    color = BFBTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = BFBTheme.typography.title,
                )
                Text(
                    modifier = Modifier.padding(top = BFBTheme.spacing.extraLarge),
                    text = stringResource(R.string.recovery_new_device_waiting_screen_body),
                    color = BFBTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = BFBTheme.typography.body,
                )
                // The waiting animation gets an empty content description.
                LottieImage(
                    modifier = Modifier.padding(top = BFBTheme.spacing.large),
                    rawRes = R.raw.illustration_waiting_screen,
                    contentDesc = "",
                )
                Text(
                    modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                    text = stringResource(R.string.recovery_new_device_waiting_screen_sub_body),
                    color = BFBTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = BFBTheme.typography.caption,
                )
            }
            // Weight 1f takes all the height left over after the text block and the button, which
            // pushes the button to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            // enabled comes from verifyButtonEnabled, and onClick reruns verifyLivenessCheck
            // through onRefreshScreen.
            SecondaryButton(
                modifier = Modifier.wrapContentSize(align = Alignment.BottomStart),
                text = stringResource(R.string.recovery_new_device_waiting_screen_button_text),
                enabled = enabled,
                onClick = onClick,
            )
        }
    }
}

/**
 * Renders the layout with no view model, with the button enabled and no-op callbacks.
 */
@Composable
fun RecoveryIDCheckWaitingScreenPreview() {
    RecoveryScaffold(
        enabled = true,
        onCloseTopBar = {},
        onRefreshScreen = {},
    )
}
