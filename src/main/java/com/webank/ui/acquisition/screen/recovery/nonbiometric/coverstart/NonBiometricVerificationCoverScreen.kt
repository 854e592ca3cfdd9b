/*
 * Renders the cover page of the non-biometric recovery flow: a title, a body text with two bolded
 * phrases, a list of four icon cards, a proceed button and a back button. The stateful overload
 * takes the view model, records a screen view, routes the system back button to the back callback,
 * and wraps the proceed callback so an analytics event is sent first. It then hands off to the
 * stateless overload, which builds a Scaffold with the recovery top bar and places the scrollable
 * content inside the scaffold's padding. The preview uses the stateless overload with no-op
 * callbacks, so it needs no view model.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart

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
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.webank.analytics.core.model.event.RecoveryEventTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.card.GreyCardsList
import com.webank.common_ui_compose.ui.card.ListCardItem
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.text.SpannedText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.RecoveryFlowTopBar
import com.webank.ui.acquisition.utils.BackButtonHandler
import com.bforbank.android.R

@Composable
fun NonBiometricVerificationCoverScreen(
    viewModel: NonBiometricVerificationCoverViewModel,
    navigateBack: () -> Unit,
    navigateToGenericCustomerService: () -> Unit,
    navigateToRecoveryCustomerService: () -> Unit,
) {
    // Keyed on the constant Unit, so the screen view is tracked once each time this composable
    // enters composition, not on every recomposition; leaving and returning to the screen tracks
    // it again.
    LaunchedEffect(Unit) {
        viewModel.analyticsTracker.trackScreen(AcquisitionRecoveryScreenTag.NonBioRecoveryOverview)
    }
    // One lambda serves the system back handler, the top bar arrow and the ghost button, so every
    // back path runs the same navigation.
    val onNavigateBack = { navigateBack.invoke() }
    BackButtonHandler {
        onNavigateBack()
    }

    // Only the proceed callback is wrapped: the event is tracked with a null second argument
    // before navigating, while the generic customer service callback from the top bar passes
    // through with no event.
    NonBiometricVerificationCoverScreen(
        onNavigateBack,
        navigateToGenericCustomerService,
        navigateToRecoveryCustomerService = {
            viewModel.analyticsTracker.trackEvent(RecoveryEventTag.ActionNonBioOverviewProceed, null)
            navigateToRecoveryCustomerService.invoke()
        },
    )
}

@Composable
fun NonBiometricVerificationCoverScreen(
    navigateBack: () -> Unit,
    navigateToGenericCustomerService: () -> Unit,
    navigateToRecoveryCustomerService: () -> Unit,
) {
    // The bottom bar is empty, so both buttons sit inside the scrolling content rather than being
    // pinned to the bottom of the screen.
    Scaffold(
        topBar = {
            RecoveryFlowTopBar(
                onNavigateBack = navigateBack,
                onNavigateToClientService = navigateToGenericCustomerService,
            )
        },
        bottomBar = {
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
        ) {
            // The top bar's customer service callback is not passed down; the content only needs
            // back and proceed.
            NonBiometricVerificationCoverContent(
                navigateBack = navigateBack,
                navigateToRecoveryCustomerService = navigateToRecoveryCustomerService,
            )
        }
    }
}

@Composable
private fun NonBiometricVerificationCoverContent(
    navigateBack: () -> Unit,
    navigateToRecoveryCustomerService: () -> Unit,
) {
    // The scroll modifier comes before the horizontal padding, so the padding is applied to the
    // content inside the scroll container.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Layout.getHorizontalPadding()),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.recovery_non_bio_code_received_cover_title_text),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title,
            )
            // The body and the highlighted phrases share the secondary text colour and differ only
            // in weight, bold versus regular.
            SpannedText(
                modifier = Modifier.padding(top = BFBTheme.spacing.large),
                text = stringResource(R.string.recovery_non_bio_cover_main_text),
                textStyle = BFBTheme.typography.bodyRegular.copy(color = BFBTheme.colors.textSecondary).toSpanStyle(),
                highlights = arrayOf(
                    stringResource(R.string.recovery_non_bio_cover_main_text_bold_1),
                    stringResource(R.string.recovery_non_bio_cover_main_text_bold_2),
                ),
                highlightStyle = BFBTheme.typography.bodyBold.copy(color = BFBTheme.colors.textSecondary).toSpanStyle(),
            )
            // The four cards appear in the listed order, each with an icon and a title and null
            // passed as its third argument.
            GreyCardsList(
                modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                listOf(
                    ListCardItem(
                        icon = R.drawable.ic_call_agent,
                        title = stringResource(R.string.recovery_non_bio_cover_call_customer_service_text),
                        null,
                    ),
                    ListCardItem(
                        icon = R.drawable.ic_letter_code,
                        title = stringResource(R.string.recovery_non_bio_cover_recieve_unique_secret_code_text),
                        null,
                    ),
                    ListCardItem(
                        icon = R.drawable.ic_login,
                        title = stringResource(R.string.recovery_non_bio_cover_use_secret_code_text),
                        null,
                    ),
                    ListCardItem(
                        icon = R.drawable.ic_circled_tick,
                        title = stringResource(R.string.recovery_non_bio_cover_access_account_text),
                        null,
                    ),
                ),
                true,
            )

            Spacer(modifier = Modifier.weight(1f))

            // Invokes the wrapped callback from the stateful overload, so tapping here sends the
            // proceed event before navigating.
            PrimaryButton(
                modifier = Modifier.padding(top = BFBTheme.spacing.small),
                text = stringResource(R.string.recovery_non_bio_cover_use_secret_code_verification_button_text),
                onClick = navigateToRecoveryCustomerService,
            )

            // Filling the width lets the Box centre the ghost button, which would otherwise be
            // aligned to the start by the Column.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                GhostButton(
                    modifier = Modifier.padding(top = BFBTheme.spacing.extraLarge),
                    text = stringResource(R.string.recovery_non_bio_cover_go_back_button_text),
                    rightIcon = R.drawable.ic_arrow_back,
                    onClick = navigateBack,
                )
            }

        }
    }
}

@Preview
@Composable
fun NonBiometricVerificationCoverScreenPreview() {
    // Calls the stateless overload directly, so the preview sends no analytics and has no back
    // handler.
    NonBiometricVerificationCoverScreen(
        navigateBack = { },
        navigateToGenericCustomerService = { },
        navigateToRecoveryCustomerService = { },
    )
}
