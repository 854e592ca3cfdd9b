/*
 * Renders the savings synthesis screen. A Hilt-provided view model's UI state is collected with
 * lifecycle awareness and handed to a stateless overload, which starts the first load, shows the
 * loading view, and then shows either a generic error screen or the no-account content. User
 * actions go back up as plain callbacks: retry re-invokes loadHome, and the two buttons built by
 * ValidationContent call discoverAllAccount and subscribeToCsl. The stateless overload takes no
 * view model, so the preview can render it from a hand-built state.
 */
package com.webank.ui.savings.synthesis

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme

@Composable
internal fun SavingsSynthesisScreen() {
    val viewModel: SavingsSynthesisViewModel = hiltViewModel()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Reading value here makes this composable recompose each time a new state is emitted.
    val state = uiState.value

    SavingsSynthesisScreen(
        state = state,
        onRetry = viewModel::loadHome,
        onSubscribeCsl = viewModel::subscribeToCsl,
        onDiscoverAll = viewModel::discoverAllAccount,
    )
}

@Composable
internal fun SavingsSynthesisScreen(
    state: SavingSynthesisUiState,
    onRetry: () -> Unit,
    onSubscribeCsl: () -> Unit,
    onDiscoverAll: () -> Unit,
) {
    // The Unit key runs the load once when the screen enters composition and not on later
    // recompositions; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        onRetry()
    }
    // LoadingView is composed on every pass, whatever the error state, so its visibility depends
    // only on isLoading.
    LoadingView(state.isLoading)
    // Any non-null errorMessage selects the error screen, but its text is never shown; fixed
    // string resources supply the title and message instead.
    if (state.errorMessage != null) {
        GenericErrorScreen(
            navigateBack = {  },
            retry = { onRetry() },
            title = stringResource(R.string.generic_error_title),
            message = stringResource(R.string.generic_error_retry_subtitle),
        )
    }else{
        // The no-account content is composed only when hasNoValidAccount is false; in every other
        // case this branch composes nothing.
        if(state.hasNoValidAccount == false){
           NoAccountContent(onSubscribeCsl,onDiscoverAll)
        }
    }
}

@Composable
internal fun NoAccountContent(
    onSubscribeCsl: () -> Unit,
    onDiscoverAll: () -> Unit,
) {
    // Padding comes before verticalScroll, so the horizontal inset stays fixed while the title,
    // illustration and texts scroll when taller than the screen.
    Column(
        modifier = Modifier
            .padding(horizontal = BFBTheme.spacing.contentPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top padding on an empty Spacer gives it a height of sectionSpacing, which acts as a top
        // gap.
        Spacer(modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing))
        Text(
            text = stringResource(R.string.savings_home_no_account_title),
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.headline,
        )
        Spacer(Modifier.height(BFBTheme.spacing.contentPadding))
        // fillMaxWidth with ContentScale.Fit scales the illustration to the column width and keeps
        // its aspect ratio; the null contentDescription makes it decorative for accessibility
        // services.
        Image(
            painter = painterResource(R.drawable.illustration_savings_home_no_account),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.height(BFBTheme.spacing.illustrationSpacing))
        Text(
            text = stringResource(R.string.savings_home_no_account_subtitle),
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.subtitle,
        )
        Text(
            text = stringResource(R.string.savings_home_no_account_moneybox_description),
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body,
        )
        Spacer(Modifier.height(BFBTheme.spacing.sectionSpacing))
        // The primary button is wired to onDiscoverAll and the secondary to onSubscribeCsl.
        ValidationContent(
            onPrimary = onDiscoverAll,
            onSecondary = onSubscribeCsl,
        )
    }
}

/**
 * The modifier parameter only styles the outer column, while each button gets its own horizontal
 * buttonPadding.
 */
@Composable
internal fun ValidationContent(
    modifier: Modifier = Modifier,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrimaryButton(
            text = stringResource(R.string.savings_home_no_account_moneybox_subscription_label),
            onClick = { onPrimary() },
            modifier = Modifier.padding(horizontal = BFBTheme.spacing.buttonPadding),
        )
        // The gap between the two buttons reuses buttonPadding as its height.
        Spacer(Modifier.height(BFBTheme.spacing.buttonPadding))
        SecondaryButton(
            text = stringResource(R.string.savings_home_no_account_csl_subscription_label),
            onClick = { onSecondary() },
            modifier = Modifier.padding(horizontal = BFBTheme.spacing.buttonPadding),
        )
    }
}

/**
 * Builds the stateless overload with hasNoValidAccount set to true and no-op callbacks; every
 * other state field keeps its default.
 */
@Preview
@Composable
private fun SavingsSynthesisScreenPreview() {
    SavingsSynthesisScreen(
        state =  SavingSynthesisUiState(
            hasNoValidAccount = true,
        ),
        onRetry = {},
        onSubscribeCsl = {},
        onDiscoverAll = {},
    )
}
