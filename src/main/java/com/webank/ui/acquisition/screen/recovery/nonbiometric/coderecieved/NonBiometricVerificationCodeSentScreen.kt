/*
 * Shows the recovery step where the user is told a verification code has been sent, with a title,
 * body text, four step cards, a proceed button and a "nothing received" button. The public screen
 * tracks the screen view once, routes system back to navigateBack, and wraps the proceed callback
 * with an analytics event. It then passes plain lambdas to the Scaffold, which adds the recovery
 * top bar and insets. The Content function lays out the page and wires the two buttons to the
 * callbacks it receives. The preview drives the Scaffold directly with no-op lambdas.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.analytics.core.model.event.RecoveryEventTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.common_ui_compose.ui.card.GreyCardsList
import com.webank.common_ui_compose.ui.card.ListCardItem
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.RecoveryFlowTopBar
import com.webank.ui.acquisition.utils.BackButtonHandler

@Composable
fun NonBiometricVerificationCodeSentScreen(
    viewModel: NonBiometricVerificationCodeSentViewModel,
    navigateBack: () -> Unit,
    navigateToCustomerService: () -> Unit,
    onNoCodeReceived: () -> Unit,
    navigateToOtpScreen: () -> Unit,
) {
    // Keyed on Unit, this effect runs when the screen enters composition and not on recomposition,
    // so one screen view is recorded per entry.
    LaunchedEffect(Unit) {
        viewModel.analyticsTracker.trackScreen(AcquisitionRecoveryScreenTag.NonBioRecoveryCodeReceived)
    }

    // System back uses the same navigateBack callback that the top bar receives, so both exits
    // behave the same way.
    BackButtonHandler {
        navigateBack.invoke()
    }

    // Only this entry point adds analytics to the proceed action; the Scaffold and the
    // preview call it without tracking.
    NonBiometricVerificationCodeSentScaffold(
        navigateBack,
        navigateToCustomerService,
        onNoCodeReceived,
        {
            // Track the proceed action before leaving to the code screen
            viewModel.analyticsTracker.trackEvent(RecoveryEventTag.ActionNonBioCodeReceivedProceed, null)
            // The event is sent before navigation, so it is recorded even if navigation disposes
            // this screen right away.
            navigateToOtpScreen.invoke()
        }
    )
}

/**
 * Takes only lambdas and no view model, so it can be rendered without analytics, as the preview
 * does.
 */
@Composable
internal fun NonBiometricVerificationCodeSentScaffold(
    navigateBack: () -> Unit,
    navigateToCustomerService: () -> Unit,
    onNoCodeReceived: () -> Unit,
    navigateToOtpScreen: () -> Unit,
) {
    Scaffold(
        topBar = { RecoveryFlowTopBar(navigateBack, navigateToCustomerService) },
        bottomBar = {},
    ) {
        // Applies the Scaffold's inner padding so the content is not drawn under the top bar.
        Box(Modifier.padding(it)) {
            NonBiometricVerificationCodeSentContent(onNoCodeReceived, navigateToOtpScreen)
        }
    }
}

@Composable
internal fun NonBiometricVerificationCodeSentContent(
    onNoCodeReceived: () -> Unit,
    navigateToOtpScreen: () -> Unit,
) {
    // The screen padding is applied after verticalScroll, so it sits inside the scrolled area and
    // scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(BFBTheme.spacing.screenPadding),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.recovery_non_bio_code_received_cover_title_text),
            color = BFBTheme.colors.titleText(),
            style = BFBTheme.typography.title,
        )

        Text(
            text = stringResource(R.string.recovery_non_bio_code_received_cover_main_text),
            modifier = Modifier.padding(top = BFBTheme.spacing.textSpacing),
            color = BFBTheme.colors.bodyText(),
            style = BFBTheme.typography.body,
        )

        // The four cards appear in the order the list gives them: call customer service, receive
        // the code, use the code, access the account.
        GreyCardsList(
            Modifier.padding(top = BFBTheme.spacing.cardsSpacing),
            listOf(
                ListCardItem(
                    icon = R.drawable.ic_call_agent,
                    title = stringResource(R.string.recovery_non_bio_cover_call_customer_service_text),
                    subtitle = null
                ),
                ListCardItem(
                    icon = R.drawable.ic_letter_code,
                    title = stringResource(R.string.recovery_non_bio_cover_recieve_unique_secret_code_text),
                    subtitle = null
                ),
                ListCardItem(
                    icon = R.drawable.ic_login,
                    title = stringResource(R.string.recovery_non_bio_cover_use_secret_code_text),
                    subtitle = null
                ),
                ListCardItem(
                    icon = R.drawable.ic_circled_tick,
                    title = stringResource(R.string.recovery_non_bio_cover_access_account_text),
                    subtitle = null
                )
            ),
            true
        )

        // Pushes the buttons to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))

        // Clicking runs the caller's lambda unchanged; only when this is reached through
        // NonBiometricVerificationCodeSentScreen does that lambda also send the proceed event.
        PrimaryButton(
            modifier = Modifier.padding(top = BFBTheme.spacing.buttonSpacing),
            text = stringResource(R.string.recovery_non_bio_code_received_cover_proceed_button_text),
            onClick = navigateToOtpScreen
        )

        // Column children are start-aligned by default, so this full-width Box is what centres the
        // ghost button horizontally.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // No analytics event is sent here; onNoCodeReceived is called exactly as the caller
            // supplied it.
            GhostButton(
                modifier = Modifier.padding(top = BFBTheme.spacing.secondaryButtonSpacing),
                text = stringResource(R.string.recovery_non_bio_code_received_cover_nothing_received_button_text),
                onClick = onNoCodeReceived
            )
        }
    }
}

/**
 * Calls the Scaffold with empty lambdas, so it needs no view model and sends no analytics.
 */
@Composable
private fun NonBiometricVerificationCodeSentScreenPreview() {
    NonBiometricVerificationCodeSentScaffold(
        navigateBack = {},
        navigateToCustomerService = {},
        onNoCodeReceived = {},
        navigateToOtpScreen = {}
    )
}
