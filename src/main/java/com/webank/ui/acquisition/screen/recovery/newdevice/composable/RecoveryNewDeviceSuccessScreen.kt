/*
 * Shows the success screen at the end of new-device account recovery. The view-model wrapper
 * records a screen view once, blocks back navigation, and hands analytics to a stateless screen.
 * That screen wraps the display in a Scaffold, and its Continue action sends the continue event
 * before calling the caller's onContinue. The display composable stacks a title, an optional
 * subtitle and an animation above a bottom button. The preview renders the stateless screen with
 * no-op callbacks.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.RecoveryEventTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel

@ExperimentalComposeUiApi
@Composable
fun RecoveryNewDeviceSuccessScreen(viewModel: AccountRecoveryNewDeviceViewModel, onContinue: () -> Unit) {
    // Keyed on the constant true, this runs once per entry into composition, so recompositions do
    // not re-send the screen tag.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionRecoveryScreenTag.RecoverySuccessful)
    }
    // Swallows back presses on this screen
    BackHandler {}

    // Analytics is passed as a lambda with a null second argument, so the stateless screen does
    // not depend on the view model and the preview can pass a no-op.
    RecoverySuccessScreen(
        onContinue = onContinue,
        trackEvent = { viewModel.trackEvent(it, null) }
    )
}

@ExperimentalComposeUiApi
@Composable
fun RecoverySuccessScreen(onContinue: () -> Unit, trackEvent: (tag: EventTag) -> Unit) {

    // The top and bottom bars are empty, and the padding the Scaffold provides is applied to the
    // Box so the content still respects the Scaffold's insets.
    Scaffold(
        topBar = {},
        bottomBar = {},
        content = {
            Box(modifier = Modifier.padding(it)) {
                // The event is tracked before onContinue runs, so it is sent before the caller
                // navigates away. Only a title is passed, so the subtitle stays null.
                RecoverySuccessScreenDisplay(
                    title = stringResource(id = R.string.recovery_new_device_success_flow_screen_body),
                    onContinue = {
                        trackEvent.invoke(RecoveryEventTag.ActionRecoverySuccessContinue)
                        onContinue.invoke()
                    }
                )
            }
        }
    )
}

@Composable
fun RecoverySuccessScreenDisplay(
    title: String,
    subtitle: String? = null,
    onContinue: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize().padding(horizontal = Layout.getHorizontalPadding()),
        color = BFBTheme.colors.background()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.wrapContentSize(Alignment.TopStart)
        ) {
            // weight(1f) gives this column the height left over after the button is measured,
            // which pushes the button to the bottom of the screen.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(top = BFBTheme.spacing.padding),
                    textAlign = TextAlign.Center,
                    color = BFBTheme.colors.textPrimary(),
                    style = BFBTheme.typography.title
                )
                // The subtitle Text is emitted only when a subtitle is non-null, so the title sits
                // directly above the animation when it is omitted.
                subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(start = BFBTheme.spacing.padding, top = BFBTheme.spacing.padding, end = BFBTheme.spacing.padding),
                        textAlign = TextAlign.Center,
                        color = BFBTheme.colors.textSecondary(),
                        style = BFBTheme.typography.body
                    )
                }
                // fillMaxSize inside the weighted column lets the animation take the remaining
                // space below the text and be centred within it.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LottieImage(rawRes = BFBTheme.animations.success, contentDesc = "")
                }
            }
            PrimaryButton(
                modifier = Modifier.wrapContentSize(Alignment.BottomStart),
                text = stringResource(id = R.string.common_continue),
                onClick = onContinue,
            )
        }
    }
}

@ExperimentalComposeUiApi
@Composable
@Preview
private fun RecoverySuccessScreenPreview() {
    // The no-op lambdas mean the preview triggers neither analytics nor navigation.
    RecoverySuccessScreen(onContinue = {}, trackEvent = {})
}
