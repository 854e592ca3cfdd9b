/*
 * Shows the screen reached when the ID check fails during account recovery on a new device: a
 * failure animation, a centred title and a body paragraph with one tappable link.
 * RecoveryIDCheckFailureScreen connects the system back press to navigateBack and forwards the
 * view model's error events to onError. It then passes the close and link callbacks to
 * ScreenContent, which draws the scaffold and top bar and delegates the body to DefaultContent.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.ClosableTopBar
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel

@Composable
internal fun RecoveryIDCheckFailureScreen(
    viewModel: AccountRecoveryNewDeviceViewModel,
    onCloseTopBar: () -> Unit,
    navigateBack: () -> Unit,
    onLinkClicked: () -> Unit,
    onError: (Exception) -> Unit,
) {
    val onNavigateBack = { navigateBack() }

    // The system back press calls navigateBack, while the top bar's close button uses the separate
    // onCloseTopBar callback.
    BackHandler(onBack = { onNavigateBack() })

    val lifecycleOwner = LocalLifecycleOwner.current

    // Each exception emitted on errorEvent goes to onError, and delivery is bound to the current
    // composition's lifecycle owner.
    viewModel.errorEvent.observe(lifecycleOwner) { exception: Exception ->
        onError(exception)
    }

    ScreenContent(
        onCloseTopBar = onCloseTopBar,
        onLinkClicked = onLinkClicked,
    )
}

/**
 * Takes only callbacks and no view model, so it can be rendered on its own, as the preview below
 * does.
 */
@Composable
internal fun ScreenContent(
    onCloseTopBar: () -> Unit,
    onLinkClicked: () -> Unit,
) = Scaffold(
    topBar = { ClosableTopBar(onCloseTopBar = onCloseTopBar) },
    bottomBar = {},
) { innerPadding ->
    Box(
        modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
    ) {
        // Only the scaffold's bottom padding is applied here, and with an empty bottomBar nothing
        // is drawn in that area.
        DefaultContent(onLinkClicked = onLinkClicked)
    }
}

@Composable
private fun DefaultContent(
    onLinkClicked: () -> Unit,
) = Surface(
    modifier = Modifier.fillMaxSize().padding(horizontal = Layout.getHorizontalPadding()),
    color = BFBTheme.colors.background,
) {
    // SpaceEvenly splits the free height equally around the animation and the text block, so the
    // content spreads over the screen instead of stacking at the top.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        LottieImage(
            modifier = Modifier.padding(top = BFBTheme.dimens.illustrationSpacing),
            rawRes = BFBTheme.animations.failureAnimation,
            contentDesc = "",
            1,
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(R.string.recovery_new_device_failure_screen_title),
                color = BFBTheme.colors.titleColor(),
                style = BFBTheme.typography.titleStyle,
                textAlign = TextAlign.Center,
            )

            // Renders the body in the body colour and the linkText portion in the link colour, and
            // a tap on that portion calls onLinkClicked.
            LinkifiedText(
                modifier = Modifier.padding(top = BFBTheme.dimens.paragraphSpacing),
                text = stringResource(R.string.recovery_new_device_failure_screen_body),
                textStyle = BFBTheme.typography.body.toSpanStyle().copy(
                    color = BFBTheme.colors.bodyColor(),
                ),
                linkText = stringResource(R.string.recovery_new_device_failure_screen_body_link),
                linkStyle = BFBTheme.typography.body.toSpanStyle().copy(
                    color = BFBTheme.colors.linkColor(),
                ),
                textAlign = TextAlign.Center,
                onLinkClick = onLinkClicked,
            )
        }
    }
}

@Composable
private fun RecoveryIDCheckFailureScreenPreview() {
    // Passes no-op callbacks, so the layout renders without navigation or a view model.
    ScreenContent(
        onCloseTopBar = {},
        onLinkClicked = {},
    )
}
