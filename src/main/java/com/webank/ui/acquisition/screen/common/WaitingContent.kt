/*
 * Shows a full-screen waiting state for a pending verification. WaitingBiometricContent and
 * WaitingNonBiometricContent only choose their title, subtitle and footer string resources, then
 * delegate to WaitingContent. WaitingContent stacks those texts around a waiting animation and a
 * refresh button that calls the caller's onRefresh. The two previews render each variant with a
 * no-op refresh.
 */
package com.webank.ui.acquisition.screen.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme

@Composable
fun WaitingBiometricContent(
    onRefresh: () -> Unit,
) {
    // onRefresh is passed positionally after the named arguments, which Kotlin accepts because it
    // sits in WaitingContent's fourth parameter position.
    WaitingContent(
        title = stringResource(id = R.string.data_review_biometric_waiting_verification_title),
        subtitle = stringResource(id = R.string.data_review_biometric_waiting_verification_subtitle),
        footer = stringResource(id = R.string.data_review_biometric_waiting_verification_footer),
        onRefresh
    )
}

@Composable
fun WaitingNonBiometricContent(
    onRefresh: () -> Unit,
) {
    // Same layout as the biometric variant; only the three string resources differ.
    WaitingContent(
        title = stringResource(id = R.string.data_review_non_biometric_waiting_verification_title),
        subtitle = stringResource(id = R.string.data_review_non_biometric_waiting_verification_subtitle),
        footer = stringResource(id = R.string.data_review_non_biometric_waiting_verification_footer),
        onRefresh
    )
}

@Composable
fun WaitingContent(
    title: String,
    subtitle: String,
    footer: String,
    onRefresh: () -> Unit,
) {
    // The surface fills the screen, is inset by the theme content padding and paints the theme
    // background.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(BFBTheme.spacing.contentPadding),
        color = BFBTheme.colors.background
    ) {
        // Children are laid out top to bottom in declaration order (title, subtitle, animation,
        // footer, button), each centred horizontally.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the title gets extra top padding, on top of the surface inset.
            Text(
                modifier = Modifier.padding(top = BFBTheme.spacing.contentPadding),
                text = title,
                color = BFBTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.title,
            )
            Text(
                text = subtitle,
                color = BFBTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.body,
            )
            LottieImage(
                rawRes = BFBTheme.animations.waiting,
                contentDesc = ""
            )
            // The footer uses the caption style, which sets it apart from the body-style subtitle.
            Text(
                text = footer,
                color = BFBTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.caption,
            )
            // Each tap calls onRefresh; the button has no other behaviour here.
            SecondaryButton(
                text = stringResource(
                    id = R.string.common_refresh
                ),
                onClick = { onRefresh() })
        }
    }
}

@Preview
@Composable
fun WaitingBiometricContentPreview() {
    WaitingBiometricContent(onRefresh = { })
}

@Preview
@Composable
fun WaitingNonBiometricContentPreview() {
    WaitingNonBiometricContent(onRefresh = { })
}
