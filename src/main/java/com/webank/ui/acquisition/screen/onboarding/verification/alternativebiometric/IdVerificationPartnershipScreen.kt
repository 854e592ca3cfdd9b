/*
 * Shows an onboarding step with an animated illustration, a title, a two-part body text and a
 * continue button, under a top bar that offers back navigation and a client-service entry. The
 * public entry point links the system back gesture to the same back callback the top bar uses. It
 * then hands layout to a private content function, which puts a scrollable column inside a
 * Scaffold. The preview calls the content function directly with no-op callbacks, so it has no
 * back handler.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.IdVerificationWithChatTopBar

@Composable
internal fun IdVerificationPartnershipScreen(
    navigateBack: () -> Unit,
    onContinue: () -> Unit,
    onNavigateToClientService: () -> Unit
) {
    // Wraps navigateBack in a lambda remembered per navigateBack instance, so recompositions reuse
    // one callback object until the caller passes a different function.
    val onNavigateBack: () -> Unit = remember(navigateBack) { { navigateBack() } }
    // Sends the system back press to the same callback as the top bar's back action, and the
    // handler lambda is also kept stable across recompositions.
    BackHandler(onBack = remember(onNavigateBack) { { onNavigateBack() } })
    IdVerificationPartnershipScreenContent(
        onContinue = onContinue, navigateBack = onNavigateBack, onNavigateToClientService = onNavigateToClientService
    )
}

@Composable
private fun IdVerificationPartnershipScreenContent(
    onContinue: () -> Unit, navigateBack: () -> Unit, onNavigateToClientService: () -> Unit
) {
    val defaultBgColor = BFBTheme.colors.background

    // The top bar receives both the back and client-service callbacks, and the bottom bar is
    // empty, so the content's own button is the only bottom action.
    Scaffold(
        topBar = {
            IdVerificationWithChatTopBar(navigateBack, onNavigateToClientService)
        },
        bottomBar = {},
        backgroundColor = defaultBgColor
    ) { innerPadding ->
        Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            // The Box applies only the bottom value of the Scaffold's inner padding around the
            // content.
            DefaultContent(
                onContinue = onContinue
            )
        }
    }
}

@Composable
private fun DefaultContent(
    onContinue: () -> Unit,
) {
    // Fills the screen and scrolls vertically, with children aligned to the start and offset from
    // the top by the theme's title spacing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                top = BFBTheme.dimens.titleTopSpacing,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The illustration has an empty content description and fills the full width, with its
        // height scaled to keep the animation's proportions.
        LottieImage(
            modifier = Modifier.fillMaxWidth(),
            rawRes = R.raw.illustration_partnership,
            contentDesc = "",
            contentScale = ContentScale.FillWidth
        )
        Text(
            text = stringResource(R.string.id_verification_alternative_biometric_partnership_title),
            modifier = Modifier.padding(
                start = Layout.getHorizontalPadding(),
                top = BFBTheme.dimens.titleTopSpacing,
                end = Layout.getHorizontalPadding()
            ),
            style = BFBTheme.typography.title,
            color = BFBTheme.colors.titleText,
        )
        // Builds one annotated string: the first resource in the highlight style, a single space,
        // then the second resource in the regular body style, both in the body text colour.
        Text(
            text = buildAnnotatedString {
                withStyle(BFBTheme.typography.bodyHighlight.toSpanStyle().copy(color = BFBTheme.colors.bodyText)) {
                    append(stringResource(R.string.id_verification_alternative_biometric_partnership_welnolin_body))
                }
                append(" ")
                withStyle(BFBTheme.typography.body.toSpanStyle().copy(color = BFBTheme.colors.bodyText)) {
                    append(stringResource(R.string.id_verification_alternative_biometric_partnership_body))
                }
            }, modifier = Modifier
                .padding(
                    start = Layout.getHorizontalPadding(),
                    top = BFBTheme.dimens.bodyTopSpacing,
                    end = Layout.getHorizontalPadding(),
                )
                .align(Alignment.Start)
        )
        Spacer(Modifier.weight(1f))
        // The bottom padding reuses the horizontal padding value, so the button's bottom gap
        // equals the side margins.
        PrimaryButton(
            text = stringResource(R.string.common_continue),
            onClick = onContinue,
            modifier = Modifier
                .wrapContentSize(Alignment.BottomStart)
                .padding(
                    start = Layout.getHorizontalPadding(),
                    top = BFBTheme.dimens.buttonTopSpacing,
                    end = Layout.getHorizontalPadding(),
                    bottom = Layout.getHorizontalPadding()
                )
        )
    }
}

@Composable
internal fun IdVerificationPartnershipScreenPreview() {
    // Passes three no-op lambdas in the order continue, back, client service.
    IdVerificationPartnershipScreenContent({}, {}, {})
}
