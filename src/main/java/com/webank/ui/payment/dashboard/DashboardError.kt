/*
 * Shows the payment dashboard's error state as a column of a themed, centered title and a tappable
 * retry line, each preceded by a theme-sized spacer. The caller supplies the layout modifier and
 * the retry callback, which runs only when the retry line is tapped, so any reload is up to the
 * caller.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.webank.design_system.foundation.BFBTheme

import com.bforbank.android.R

@Composable
fun DashboardError(
    modifier: Modifier,
    onRetryClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding on an empty spacer sets its size, so a spacerPadding of p gives a gap of 2p,
        // with p added on each side.
        Spacer(modifier = Modifier.padding(BFBTheme.dimens.spacerPadding))

        ErrorTitle()

        Spacer(modifier = Modifier.padding(BFBTheme.dimens.spacerPadding))

        RetryClickableText(
            onRetryClicked = onRetryClicked,
        )
    }
}

@Composable
private fun ErrorTitle() {
    // Filling the width lets TextAlign.Center center every wrapped line across the column, not
    // just within the text's own width.
    Text(
        text = stringResource(R.string.payment_dashboard_error_title),
        modifier = Modifier
            .fillMaxWidth(),
        color = BFBTheme.colors.titleText,
        style = BFBTheme.typography.titleStyle,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun RetryClickableText(
    onRetryClicked: () -> Unit,
) {
    // Shared interaction source so the click shows no ripple indication
    val source = remember { MutableInteractionSource() }

    Text(
        text = stringResource(R.string.payment_dashboard_error_retry_text),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = source,
                indication = null,
            ) { onRetryClicked() },
        color = BFBTheme.colors.linkText,
        style = BFBTheme.typography.linkStyle,
        textAlign = TextAlign.Center,
    )
}

@Preview
@Composable
private fun DashboardErrorPreview() {
    // The preview uses a bare Modifier and a no-op callback, so tapping retry there does nothing.
    DashboardError(
        modifier = Modifier,
        onRetryClicked = {},
    )
}
