package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.common.ConsentRefusalScreen
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import com.webank.ui.acquisition.utils.BackButtonHandler

/**
 * Entry point for the refusal step. It wraps the navigation callbacks and hands them to the
 * stateless content below.
 */
@Composable
internal fun RecoveryConsentRefusalScreen(
    viewModel: AccountRecoveryNewDeviceViewModel,
    navigateBack: () -> Unit,
    onContinue: () -> Unit,
) {
    LaunchedEffect(true) {
    }
    // Keyed on navigateBack, so the same lambda instance survives recompositions until the caller
    // passes a new callback.
    val onNavigateBack = remember(navigateBack) { { navigateBack() } }
    // The system back press runs the same navigation as the on-screen back action.
    BackButtonHandler(remember(onNavigateBack) { { onNavigateBack() } })
    // Same keying as above: the wrapper is rebuilt only when onContinue changes.
    val onContinueComposed = remember(onContinue) { { onContinue() } }
    RecoveryConsentRefusalContent(
        onLinkClicked = {},
        navigateBack = onNavigateBack,
        onContinue = onContinueComposed
    )
}

/**
 * Stateless, so it takes only callbacks and can be previewed without a view model.
 */
@Composable
internal fun RecoveryConsentRefusalContent(
    onLinkClicked: () -> Unit,
    navigateBack: () -> Unit,
    onContinue: () -> Unit,
) {
    // The body text has a tappable link span, and a tap calls onLinkClicked.
    ConsentRefusalScreen(
        titleText = stringResource(R.string.recovery_new_device_consent_refusal_screen_title),
        bodyText = { modifier ->
            LinkifiedText(
                modifier = modifier,
                text = stringResource(R.string.recovery_new_device_consent_refusal_screen_body),
                linkText = stringResource(R.string.recovery_new_device_consent_refusal_screen_body_link),
                textStyle = BFBTheme.typography.bodyText.copy(color = BFBTheme.colors.bodyText).toSpanStyle(),
                linkStyle = BFBTheme.typography.linkText.copy(color = BFBTheme.colors.linkText).toSpanStyle(),
                textAlign = TextAlign.Center,
                onLinkClick = onLinkClicked
            )
        },
        mainButtonText = stringResource(R.string.recovery_new_device_consent_refusal_screen_button),
        navigateBack = navigateBack,
        onContinue = onContinue,
    )
}


/**
 * Renders the content with no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun RecoveryConsentRefusalScreenPreview() {
    RecoveryConsentRefusalContent({}, {}, {})
}
