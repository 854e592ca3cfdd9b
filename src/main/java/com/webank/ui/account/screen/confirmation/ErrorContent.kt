/*
 * Builds the Compose screens shown when account creation fails on the confirmation step. One
 * screen is a full page with an illustration, a title, an explanation and a button at the bottom
 * that reports a customer-service request through a callback. The other is a compact column
 * holding a single error banner. Neither keeps any state; the only data flowing out is the button
 * click.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.indicators.Banner
import com.webank.design_system.component.indicators.BannerType
import com.webank.design_system.foundation.BFBTheme

/**
 * Stateless page: all text comes from string resources, and the only way out is the callback
 * passed in by the caller.
 */
@Composable
fun BankAccountCreationFailedContent(
    onContactCustomerService: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = BFBTheme.spacing.large)
            .padding(top = BFBTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Plays the raw-resource Lottie illustration at the top, below the column's own top
        // padding.
        LottieImage(
            rawRes = R.raw.illustration_error_account_creation,
            contentDesc = "",
            modifier = Modifier
                .padding(top = BFBTheme.spacing.medium)
        )
        Text(
            text = stringResource(id = R.string.account_creation_failed_text),
            style = BFBTheme.typography.title,
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = BFBTheme.spacing.medium)
        )
        Text(
            text = stringResource(id = R.string.account_creation_failed_subtext),
            color = BFBTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body,
            modifier = Modifier
                .padding(top = BFBTheme.spacing.xLarge)
        )
        // The weighted spacer takes all height left over in the full-size column, pushing the
        // button to the bottom edge; without it the button would sit right under the subtext.
        Spacer(modifier = Modifier.weight(1f))
        // The button is sized to its content and centred in the column width, even though the
        // column aligns its children to the start.
        PrimaryButton(
            text = stringResource(R.string.account_creation_failed_button_text),
            onClick = { onContactCustomerService() },
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(vertical = BFBTheme.spacing.small)
        )
    }
}

@Composable
fun ConfirmationErrorContent() {
    // The column fills the screen but centres itself and its children horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentWidth(Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(BFBTheme.spacing.xSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SnackBarErrorComponent()
        // spacedBy adds xSmall between the banner and this spacer, so the gap below the banner is
        // xSmall plus xxSmall.
        Spacer(modifier = Modifier.height(BFBTheme.spacing.xxSmall))
    }
}

@Composable
private fun SnackBarErrorComponent() {

    // Error-type banner with large top padding and no action, only a title.
    Banner(
        bannerType = BannerType.ERROR,
        title = stringResource(R.string.account_snack_bar_message_iban_error),
        modifier = Modifier.padding(top = BFBTheme.spacing.large)
    )
}

/**
 * Renders the failure page inside BFBTheme with extra padding and a no-op callback, so no host is
 * needed.
 */
@Composable
private fun PreviewBankAccountCreationFailedScreen() {
    BFBTheme {
        Column(
            modifier = Modifier.padding(BFBTheme.spacing.large)
        ) {
            BankAccountCreationFailedContent(
                onContactCustomerService = {

                }
            )
        }
    }
}
