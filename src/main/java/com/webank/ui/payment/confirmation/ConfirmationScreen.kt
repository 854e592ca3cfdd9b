/*
 * Renders the success screen shown after a payment transfer: an accepted icon, a title and a
 * subtitle chosen by transfer type, with a centered button that calls navigateToDashboard.
 * ConfirmationScreen wraps the content in a Scaffold and reads the transfer model from
 * ConfirmationViewModel. It draws ResultContent only when that model is non-null. ResultContent
 * turns the model's type and date into the subtitle text, and the three private previews pass it
 * copies of a mock internal transfer with different types. The system back press is consumed, so
 * the button is this screen's way out.
 */
package com.webank.ui.payment.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bforbank.android.R
import com.webank.design_system.component.button.FabButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.workflow.mock.internalTransferModel
import com.webank.ui.payment.workflow.model.TransferUiModel
import com.webank.utils.DateUtils

@Composable
fun ConfirmationScreen(
    viewModel: ConfirmationViewModel,
    navigateToDashboard: () -> Unit
) {

    // Swallows the system back press on this screen
    BackHandler { }

    Scaffold(
        modifier = Modifier.background(BFBTheme.colors.background, RectangleShape),
        floatingActionButton = {
            FabButton(
                modifier = Modifier.padding(
                    horizontal = BFBTheme.spacing.screenHorizontal
                ),
                text = stringResource(id = R.string.payment_confirmation_button_label),
                onClick = { navigateToDashboard() }
            )
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.Center) {
            // With no model set, the Box stays empty and only the button is shown.
            viewModel.transferUiModel?.let { ResultContent(it) }
        }
    }
}

@Composable
internal fun ResultContent(transferUiModel: TransferUiModel) {
    // A missing date becomes an empty string before formatting; every type computes formattedDate,
    // but only the scheduled subtitle uses it.
    val executionDate = transferUiModel.date ?: ""
    val formattedDate = DateUtils.formatDate(executionDate)
    // transferType must be non-null here, or the !! throws a NullPointerException. For example,
    // INSTANT gives the instant message, SCHEDULED_EXTERNAL gives the scheduled text with
    // formattedDate inserted, and NONE gives no subtitle.
    val subtitle = when (transferUiModel.transferType!!) {
        TransferType.NONE -> null
        TransferType.CLASSIC, TransferType.INTERNAL -> stringResource(id = R.string.payment_confirmation_time_of_execution)
        TransferType.INSTANT -> stringResource(id = R.string.instant_payment_confirmation_message)
        TransferType.SCHEDULED_INTERNAL, TransferType.SCHEDULED_EXTERNAL ->
            stringResource(id = R.string.scheduled_payment_confirmation_time_of_execution, formattedDate)
    }
    // The column is centered both ways, and verticalScroll lets it scroll when it is taller than
    // the space available.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = BFBTheme.spacing.screenHorizontal)
            .background(BFBTheme.colors.background, RectangleShape)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(id = R.drawable.ic_accepted), contentDescription = null)
        Text(
            text = stringResource(id = R.string.payment_confirmation_title),
            style = BFBTheme.typography.title,
            modifier = Modifier.padding(top = BFBTheme.spacing.titleTop),
            textAlign = TextAlign.Center
        )
        // For NONE the subtitle is null, so only the icon and title appear.
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = BFBTheme.typography.body,
                color = BFBTheme.colors.textSecondary,
                modifier = Modifier.padding(top = BFBTheme.spacing.subtitleTop),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun ConfirmationScreenDefaultPreview() {
    // Each preview copies the mock internal transfer and changes only its type, which shows one
    // subtitle variant.
    ResultContent(internalTransferModel.copy(transferType = TransferType.CLASSIC))
}

@Composable
private fun ConfirmationScreenInstantPreview() {
    ResultContent(internalTransferModel.copy(transferType = TransferType.INSTANT))
}

@Composable
private fun ConfirmationScreenScheduledPreview() {
    ResultContent(internalTransferModel.copy(transferType = TransferType.SCHEDULED_INTERNAL))
}
