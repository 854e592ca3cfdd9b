/*
 * Shows the cover screen offering identity verification without biometrics, and links it to the
 * verification view model. The top function logs the screen once, handles system back, observes
 * the decline result and error streams, and shows a loading overlay while the view model's state
 * is Loading. It then hands plain lambdas to ScreenScaffold, which places the top bar and
 * DefaultContent, which lays out the text, animation, step list and buttons. The two inner
 * functions hold no state and never touch the view model, so the preview can render them with
 * empty lambdas.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.analytics.core.model.screen.AcquisitionNonBiometricScreenTag
import com.webank.common_ui_compose.ui.card.ListCard
import com.webank.common_ui_compose.ui.card.ListCardItem
import com.webank.common_ui_compose.ui.card.ListType
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.text.SpannedText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.AlternativeBiometricTopBar
import com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel

/**
 * Each user action takes its own path: continue goes through the view model and the decline
 * result, cancel logs an event and calls onCancel, close calls onCloseTopBar, and system back goes
 * through onBackClick.
 */
@Composable
fun IdVerificationAltIdentificationScreen(
    viewModel: IdVerificationViewModel,
    navigateBack: () -> Unit,
    onCloseTopBar: () -> Unit,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
    onError: (Exception) -> Unit
) {
    // The key is a constant, so the screen is logged once each time this function enters
    // composition, and not again on recomposition.
    LaunchedEffect(true) { viewModel.trackScreen(AcquisitionNonBiometricScreenTag.Cover) }

    // System back uses this lambda, so it logs the back event before navigating. The top bar's
    // close button calls onCloseTopBar instead.
    val onBackClick = {
        viewModel.trackEvent(BackEventTag.CAActionBackEventTag, AcquisitionNonBiometricScreenTag.Cover)
        navigateBack()
    }

    // While this screen is in composition, this handler takes system back instead of the default
    // back handling, so tracking runs before navigateBack.
    BackHandler(onBack = { onBackClick() })

    // Continue only asks the view model to decline biometrics, and onAccept runs when that result
    // is emitted, so navigation waits for the request to finish. The observers are added once
    // while the screen is in composition, and removed by owner when it leaves.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so if the owner changes, onDispose removes the observers from the
    // old owner before they are added for the new one.
    DisposableEffect(lifecycleOwner) {
        // The emitted value is ignored, so any emission on declineBiometricsResult counts as
        // success and calls onAccept.
        viewModel.declineBiometricsResult.observe(lifecycleOwner) { onAccept() }
        viewModel.errorEvents.observe(lifecycleOwner) { exception -> onError(exception) }
        // removeObservers drops every observer bound to this owner on each LiveData, not only the
        // two added above.
        onDispose {
            viewModel.declineBiometricsResult.removeObservers(lifecycleOwner)
            viewModel.errorEvents.removeObservers(lifecycleOwner)
        }
    }

    // observeAsState with no initial value yields null until the first emission, and null is not
    // Loading, so the overlay stays hidden until the view model sets Loading. Every other state
    // also hides it.
    LoadingView(visible = viewModel.uiStateAlias.observeAsState().value is IdVerificationViewModel.State.Loading)

    // The close button gets onCloseTopBar rather than onBackClick, so closing does not log the
    // back event. Continue logs nothing here, and cancel logs NonBiometricCoverReturn with no
    // screen tag before calling onCancel.
    ScreenScaffold(
        navigateBack = onCloseTopBar,
        onContinue = { viewModel.declineApplicantBiometrics() },
        onCancel = {
            viewModel.trackEvent(VerificationEventTag.NonBiometricCoverReturn, null)
            onCancel()
        }
    )
}

/**
 * Takes only lambdas, with no view model, so it can be reused by the preview and knows nothing of
 * tracking or navigation.
 */
@Composable
fun ScreenScaffold(
    navigateBack: () -> Unit,
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {
    // The bottom bar is left empty, and both buttons sit at the end of the scrolling content, so a
    // user on a short screen must scroll to reach them.
    Scaffold(
        topBar = {
            AlternativeBiometricTopBar(
                onCloseTopBar = navigateBack
            )
        },
        bottomBar = {},
        content = { innerPadding ->
            // The material Scaffold already places the content below the top bar
            Box(
                modifier = Modifier.padding(innerPadding.calculateBottomPadding()),
                content = {
                    DefaultContent(
                        onContinue = onContinue,
                        onCancel = onCancel
                    )
                }
            )
        }
    )
}

/**
 * Lays out the cover content from top to bottom in a fixed order, and calls onContinue or onCancel
 * only from its two buttons.
 */
@Composable
fun DefaultContent(onContinue: () -> Unit, onCancel: () -> Unit) {
    // The theme's primary background colour is applied before fillMaxSize on the Surface.
    Surface(
        modifier = Modifier
            .background(BFBTheme.colors.backgroundPrimary)
            .fillMaxSize()
    ) {
        // The column scrolls vertically, so long text or large fonts never push the buttons out of
        // reach. In the body text, the two strings passed as highlights are drawn in bold primary
        // colour, and the rest of the body uses the secondary colour. The list card shows four
        // steps, each with an icon, a title and no subtitle, with dividers between them.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(BFBTheme.spacing.screenPadding),
            verticalArrangement = Arrangement.Top,
            content = {
                Text(
                    modifier = Modifier.padding(top = BFBTheme.spacing.titleTopPadding),
                    textAlign = TextAlign.Center,
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.title,
                    text = stringResource(R.string.id_verification_alternative_biometric_title)
                )
                SpannedText(
                    modifier = Modifier.padding(top = BFBTheme.spacing.bodyTopPadding),
                    text = stringResource(R.string.id_verification_alternative_biometric_body),
                    textStyle = BFBTheme.typography.body.toSpanStyle().copy(color = BFBTheme.colors.textSecondary),
                    highlights = arrayOf(
                        stringResource(R.string.id_verification_alternative_biometric_body_first_part),
                        stringResource(R.string.id_verification_alternative_biometric_body_third_part)
                    ),
                    highlightStyle = BFBTheme.typography.bodyBold.toSpanStyle().copy(color = BFBTheme.colors.textPrimary)
                )
                LottieImage(
                    modifier = Modifier.padding(top = BFBTheme.spacing.imageTopPadding),
                    rawRes = BFBTheme.animations.altIdentificationAnimation,
                    contentDesc = ""
                )
                Text(
                    modifier = Modifier.padding(top = BFBTheme.spacing.headerTopPadding),
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.header,
                    text = stringResource(R.string.id_verification_alternative_biometric_header)
                )
                ListCard(
                    modifier = Modifier.padding(top = BFBTheme.spacing.screenPadding),
                    items = listOf(
                        ListCardItem(
                            icon = R.drawable.ic_id_card_verified,
                            title = stringResource(R.string.id_verification_alternative_biometric_step_1),
                            subtitle = null,
                        ),
                        ListCardItem(
                            icon = R.drawable.ic_document,
                            title = stringResource(R.string.id_verification_alternative_biometric_step_2),
                            subtitle = null,
                        ),
                        ListCardItem(
                            icon = R.drawable.ic_money,
                            title = stringResource(R.string.id_verification_alternative_biometric_step_3),
                            subtitle = null,
                        ),
                        ListCardItem(
                            icon = R.drawable.ic_circled_tick,
                            title = stringResource(R.string.id_verification_alternative_biometric_step_4),
                            subtitle = null,
                        )
                    ),
                    showDividers = true,
                    listType = ListType.SIMPLE
                )
                PrimaryButton(
                    modifier = Modifier.padding(top = BFBTheme.spacing.buttonTopPadding),
                    text = stringResource(R.string.id_verification_alternative_biometric_continue),
                    onClick = onContinue
                )
                GhostButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = BFBTheme.spacing.secondaryButtonTopPadding),
                    text = stringResource(R.string.id_verification_alternative_biometric_cancel),
                    onClick = onCancel
                )
            }
        )
    }
}

/**
 * Renders only ScreenScaffold with no-op lambdas, so it has no view model, tracking, loading
 * overlay, back handler or observers.
 */
@Composable
@Preview
fun IdVerificationAltIdentificationScreenPreview() {
    ScreenScaffold(
        navigateBack = {},
        onContinue = {},
        onCancel = {}
    )
}
